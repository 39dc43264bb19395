package br.com.valterel.framework.components.crudextensions.persistence;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.persistence.CrudDAOIf;

import java.io.Serializable;
import java.util.List;

/**
 * DAO CRUD que também consulta a entidade por um filtro anotado (ver AnnotationFilterUtil).
 *
 * @param <Entity> Entidade persistida.
 * @param <Filter> Filtro para consulta da entidade Entity.
 */
public interface ExtensionCrudDAOIf<Entity extends Serializable, Filter extends Serializable> extends CrudDAOIf<Entity> {

	/**
	 * Set filter fields restrict the result. An empty filter returns every entity.
	 */
	List<Entity> findByFilter(Filter filter);

	/**
	 * Pages start at 1. The total counts all matches, not only the entities on the page.
	 */
	PagedResult<Entity> findPagedByFilter(Page page, Filter filter);

}
