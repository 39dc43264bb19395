package br.com.valterel.framework.facade.impl;

import br.com.valterel.framework.components.crudextensions.facade.AbstractExtensionCrudFacade;
import br.com.valterel.framework.entity.user.User;
import br.com.valterel.framework.filter.user.UserFilter;
import br.com.valterel.framework.facade.UserFacade;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 
 * Implementação da facade da entidade User.
 * 
 */
@Stateless(name = "User")
@Remote(UserFacade.class)
public class UserFacadeImpl extends AbstractExtensionCrudFacade<User, UserFilter> implements UserFacade {

}
