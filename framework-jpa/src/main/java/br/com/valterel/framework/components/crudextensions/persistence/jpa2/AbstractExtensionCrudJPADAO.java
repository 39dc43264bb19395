package br.com.valterel.framework.components.crudextensions.persistence.jpa2;

import br.com.valterel.framework.components.annotationfilter.AnnotationFilterUtil;
import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.components.crudextensions.persistence.ExtensionCrudDAOIf;
import br.com.valterel.framework.persistence.jpa.AbstractCrudJPADAO;

import java.io.Serializable;
import java.util.List;

/**
 * DAO JPA com as operações CRUD e as consultas por filtro feitas pelo {@link AnnotationFilterUtil}.
 *
 * @param <Entity> Entidade persistida.
 * @param <Filter> Filtro para consulta da entidade Entity.
 */
public abstract class AbstractExtensionCrudJPADAO<Entity extends Serializable, Filter extends Serializable>
		extends AbstractCrudJPADAO<Entity> implements ExtensionCrudDAOIf<Entity, Filter> {

	/**
	 * The entity class comes from the subclass's generic parameters, so a concrete subclass must
	 * bind Entity.
	 */
	@Override
	public List<Entity> findByFilter(Filter filter) {
		// Runs on the subclass's entity manager, inside its transaction.
		return AnnotationFilterUtil.getInstance(getGenericsClazz()).getEntitiesByFilter(getEntityManager(), filter);
	}

	@Override
	public PagedResult<Entity> findPagedByFilter(Page page, Filter filter) {
		return AnnotationFilterUtil.getInstance(getGenericsClazz()).getEntitiesPagedByFilter(getEntityManager(), page,
				filter);
	}

}
