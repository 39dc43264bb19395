package br.com.valterel.framework.components.crudextensions.facade;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.facade.CrudFacadeIf;

import java.io.Serializable;
import java.util.List;

/**
 * Facade CRUD que também consulta a entidade por um filtro anotado (ver AnnotationFilterUtil).
 *
 * @param <Entity> Entidade da facade.
 * @param <Filter> Filtro para consulta da entidade Entity.
 */
public interface ExtensionCrudFacadeIf<Entity extends Serializable, Filter extends Serializable> extends CrudFacadeIf<Entity> {

	/**
	 * Set filter fields restrict the result. An empty filter returns every entity.
	 */
	public List<Entity> findByFilter(Filter filter);

	/**
	 * Pages start at 1. The result's total counts all matches, not just the returned page.
	 */
	public PagedResult<Entity> findPagedByFilter(Page page, Filter filter);

}
