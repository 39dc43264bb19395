package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.components.crudextensions.persistence.ExtensionCrudDAOIf;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.filter.security.WorkgroupFilter;

/**
 * 
 * Interface para acesso as persistências da entidade.
 * 
 */
public interface WorkgroupPersistence extends ExtensionCrudDAOIf<Workgroup, WorkgroupFilter> {

}
