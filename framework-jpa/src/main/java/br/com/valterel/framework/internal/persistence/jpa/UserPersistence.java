package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.components.crudextensions.persistence.ExtensionCrudDAOIf;
import br.com.valterel.framework.entity.user.User;
import br.com.valterel.framework.filter.user.UserFilter;

/**
 * 
 * Interface para acesso as persistências da entidade.
 * 
 */
public interface UserPersistence extends ExtensionCrudDAOIf<User, UserFilter> {

}
