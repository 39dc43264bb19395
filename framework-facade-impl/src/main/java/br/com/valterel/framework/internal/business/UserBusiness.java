package br.com.valterel.framework.internal.business;

import br.com.valterel.framework.components.crudextensions.business.AbstractExtensionCrudBusiness;
import br.com.valterel.framework.entity.user.User;
import br.com.valterel.framework.filter.user.UserFilter;

/**
 * 
 * Negócio da entidade User.
 * 
 */
public class UserBusiness extends AbstractExtensionCrudBusiness<User, UserFilter> {

}
