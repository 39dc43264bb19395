package br.com.valterel.framework.internal.persistence.jpa.impl;

import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.filter.security.WorkgroupFilter;
import br.com.valterel.framework.internal.persistence.jpa.AbstractPerolaCrudFilterPersistence;
import br.com.valterel.framework.internal.persistence.jpa.WorkgroupPersistence;

/**
 * 
 * Implementação para Persistencia dos Grupos de Trabalho.
 * 
 */
public class WorkgroupPersistenceImpl
		extends AbstractPerolaCrudFilterPersistence<Workgroup, WorkgroupFilter> implements WorkgroupPersistence {

}
