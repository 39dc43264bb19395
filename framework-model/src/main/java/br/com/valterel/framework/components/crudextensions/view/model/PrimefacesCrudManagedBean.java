/*
 * Wraps each paged query result in a PrimeFaces selectable data model, and reloads the data when
 * the PrimeFaces paginator fires a page event, using the inherited page, filter and executeFilter.
 */
package br.com.valterel.framework.components.crudextensions.view.model;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.components.crudextensions.view.managedbean.AbstractExtensionLazyPagedFilterCrudManagedBean;

import java.io.Serializable;

import javax.faces.event.FacesEvent;
import javax.faces.model.DataModel;

import org.primefaces.event.data.PageEvent;

/**
 * Classe abstrata para Managed beans 
 */
public abstract class PrimefacesCrudManagedBean<Entity extends Serializable, Filter extends Serializable> 
	extends 
		AbstractExtensionLazyPagedFilterCrudManagedBean<Entity, Filter> {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	@Override
	protected DataModel<Entity> convertPagedResult(PagedResult<Entity> pagedResult) {
		return new PrimefacesSelectableDataModel<Entity>(pagedResult);
	}
	
	public void onPaginate(FacesEvent event ) {
		// Other event types are ignored. The new page keeps the current records-per-page count,
		// and a PrimeFaces index of 0 becomes page 1.
		if (event instanceof PageEvent) {
			// O componente de página do prime faces considera a primeira lista como zero
			setPage(new Page(((PageEvent)event).getPage()+1, getPage().getNumRecordsPerPage()));
			// Must run after setPage, because the query reads the page that was just stored.
			setDataModel(convertPagedResult(executeFilter(getPage(), getFilter())));
		}
		
	}
}
