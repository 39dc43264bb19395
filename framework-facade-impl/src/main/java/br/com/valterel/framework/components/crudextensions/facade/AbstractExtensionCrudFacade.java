/*
 * Generic EJB facade that adds the two filter queries to the basic CRUD facade. Each query runs in
 * a container transaction (joined if the caller has one, otherwise started) and is handed straight
 * to the entity's business object.
 */
package br.com.valterel.framework.components.crudextensions.facade;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.components.crudextensions.business.AbstractExtensionCrudBusiness;
import br.com.valterel.framework.facade.AbstractCrudFacade;

import java.io.Serializable;
import java.util.List;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * Facade CRUD com as consultas por filtro, delegadas ao negócio da entidade.
 *
 * @param <Entity> Entidade da facade.
 * @param <Filter> Filtro para consulta da entidade Entity.
 */
public abstract class AbstractExtensionCrudFacade<Entity extends Serializable, Filter extends Serializable>
		extends AbstractCrudFacade<Entity> implements ExtensionCrudFacadeIf<Entity, Filter> {

	protected AbstractExtensionCrudBusiness<Entity, Filter> getExtensionCrudBusiness() {
		// Unchecked cast, so the business object configured for the facade must be an
		// AbstractExtensionCrudBusiness. Any other type raises ClassCastException on the first
		// filter query.
		return (AbstractExtensionCrudBusiness<Entity, Filter>) getCrudBusiness();
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public List<Entity> findByFilter(Filter filter) {
		return getExtensionCrudBusiness().findByFilter(filter);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public PagedResult<Entity> findPagedByFilter(Page page, Filter filter) {
		return getExtensionCrudBusiness().findPagedByFilter(page, filter);
	}

}
