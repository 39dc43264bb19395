/*
 * Runs the filter page by page against the facade instead of loading every match. filter() fetches
 * only the first page and hands the result to a lazy data model, which calls back executeFilter
 * for each further page the table asks for.
 */
package br.com.valterel.framework.components.crudextensions.view.managedbean;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.model.DataModel;

public abstract class AbstractExtensionLazyPagedFilterCrudManagedBean<Entity extends Serializable, Filter extends Serializable> extends AbstractExtensionPagedFilterCrudManagedBean<Entity, Filter> {

	private static final long serialVersionUID = 1L;

	/**
	 * Realiza o filtro utilizando as informações do {@link Page} e do Filter.
	 */
	protected PagedResult<Entity> executeFilter(Page page, Filter filter) {
		return getFacade().findPagedByFilter(page, filter);
	}
	
	@Override
	public void filter() {		
		// Each new search restarts at page 1 with 10 rows per page, whatever page was shown
		// before.
		setPage(new Page(1, 10));
		setDataModel(convertPagedResult(executeFilter(getPage(), getFilter())));
		// Clears the selection so it never points at rows of the previous result.
		setEntitySelected(new ArrayList<Entity>());
	}
	
	protected DataModel<Entity> convertPagedResult(PagedResult<Entity> pagedResult) {
		return new LazyPagedDataModel<Entity>(pagedResult) {			
			
			@Override
			public PagedResult<Entity> findElements(Page page) {
				// Reads getFilter() on every page change, so filter edits made after filter()
				// reach later pages without a new search.
				return executeFilter(page, getFilter());
			}
		};
	} 
		
}
