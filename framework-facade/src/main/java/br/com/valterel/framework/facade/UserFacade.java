/*
 * Declares the CRUD facade for User, querying by UserFilter and adding no methods.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.entity.user.User;
import br.com.valterel.framework.filter.user.UserFilter;

public interface UserFacade extends ExtensionCrudFacadeIf<User, UserFilter>{

}
