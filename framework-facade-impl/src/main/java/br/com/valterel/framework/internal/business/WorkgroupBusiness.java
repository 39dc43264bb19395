package br.com.valterel.framework.internal.business;

import br.com.valterel.framework.components.crudextensions.business.AbstractExtensionCrudBusiness;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.filter.security.WorkgroupFilter;

/**
 * 
 * Negócio da entidade Workgroup.
 * 
 */
public class WorkgroupBusiness extends AbstractExtensionCrudBusiness<Workgroup, WorkgroupFilter> {

}
