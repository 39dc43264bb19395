package br.com.valterel.framework.facade.impl;

import br.com.valterel.framework.components.crudextensions.facade.AbstractExtensionCrudFacade;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.filter.security.RoleFilter;
import br.com.valterel.framework.facade.RoleFacade;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 
 * Implementação da facade da entidade Role.
 * 
 */
@Stateless(name = "Role")
@Remote(RoleFacade.class)
public class RoleFacadeImpl extends AbstractExtensionCrudFacade<Role, RoleFilter> implements RoleFacade {

}
