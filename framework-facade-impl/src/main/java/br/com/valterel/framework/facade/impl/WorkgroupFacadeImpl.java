package br.com.valterel.framework.facade.impl;

import br.com.valterel.framework.components.crudextensions.facade.AbstractExtensionCrudFacade;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.filter.security.WorkgroupFilter;
import br.com.valterel.framework.facade.WorkgroupFacade;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 
 * Implementação da facade da entidade Workgroup.
 * 
 */
@Stateless(name = "Workgroup")
@Remote(WorkgroupFacade.class)
public class WorkgroupFacadeImpl extends AbstractExtensionCrudFacade<Workgroup, WorkgroupFilter> implements WorkgroupFacade {

}
