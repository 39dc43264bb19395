/*
 * Declares the CRUD facade for Role, inheriting all operations and querying by RoleFilter.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.filter.security.RoleFilter;

public interface RoleFacade extends ExtensionCrudFacadeIf<Role, RoleFilter> {

}
