package br.com.valterel.framework.components.crudextensions.business;

import br.com.valterel.framework.business.AbstractCrudBusiness;
import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.components.crudextensions.persistence.ExtensionCrudDAOIf;

import java.io.Serializable;
import java.util.List;

/**
 * Negócio CRUD com as consultas por filtro, delegadas ao {@link ExtensionCrudDAOIf} da entidade.
 *
 * @param <Entity> Entidade do negócio.
 * @param <Filter> Filtro para consulta da entidade Entity.
 */
public abstract class AbstractExtensionCrudBusiness<Entity extends Serializable, Filter extends Serializable>
		extends AbstractCrudBusiness<Entity> {

	protected ExtensionCrudDAOIf<Entity, Filter> getExtensionCrudDao() {
		return (ExtensionCrudDAOIf<Entity, Filter>) getCrudDao();
	}

	public List<Entity> findByFilter(Filter filter) {
		return getExtensionCrudDao().findByFilter(filter);
	}

	public PagedResult<Entity> findPagedByFilter(Page page, Filter filter) {
		return getExtensionCrudDao().findPagedByFilter(page, filter);
	}

}
