package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.components.crudextensions.persistence.ExtensionCrudDAOIf;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.filter.security.RoleFilter;

/**
 * 
 * Interface para acesso as persistências da entidade.
 * 
 */
public interface RolePersistence extends ExtensionCrudDAOIf<Role, RoleFilter> {

}
