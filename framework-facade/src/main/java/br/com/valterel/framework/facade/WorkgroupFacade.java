/*
 * Declares the CRUD facade for Workgroup, inheriting all operations and querying by
 * WorkgroupFilter.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.filter.security.WorkgroupFilter;

public interface WorkgroupFacade extends ExtensionCrudFacadeIf<Workgroup, WorkgroupFilter>{

}
