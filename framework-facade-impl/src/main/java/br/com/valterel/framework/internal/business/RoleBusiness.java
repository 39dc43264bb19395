package br.com.valterel.framework.internal.business;

import br.com.valterel.framework.components.crudextensions.business.AbstractExtensionCrudBusiness;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.filter.security.RoleFilter;

/**
 * 
 * Negócio da entidade Role.
 * 
 */
public class RoleBusiness extends AbstractExtensionCrudBusiness<Role, RoleFilter> {

}
