/*
 * Data model that wraps only one page of entities while reporting the total record count, so a
 * table can page through a large result. On a page change it asks the abstract findElements for
 * that page and swaps in its entities.
 */
package br.com.valterel.framework.components.crudextensions.view.managedbean;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.exception.PerolaRuntimeException;

import java.util.List;

public abstract class LazyPagedDataModel<Entity> extends PagedListDataModel<Entity>{

	/**
	 * First query's result, kept only for its total record count; page changes never replace it.
	 */
	private PagedResult<Entity> pagedResult;
	
	public LazyPagedDataModel(PagedResult<Entity> pagedResult) {
		super(pagedResult.getPage(), pagedResult.getEntities());
		this.pagedResult = pagedResult;
	}
	
	@Override
	public void alterCurrentPage(Integer numPage) {
		// Skips the query when the requested page is already the current one.
		if(!getPage().getNumPage().equals(numPage)){
			super.alterCurrentPage(numPage);
			// Keeps only the new page's entities; the total still comes from the first result.
			setWrappedData(findElements(getPage()).getEntities());
		}
	}
	
	/**
	 * Retorna a lista de elementos da página.
	 */
	public abstract PagedResult<Entity> findElements(Page page);

	@Override
	public boolean isRowAvailable() {
		List<?> list = (List<?>) getWrappedData();
		if (list == null)
			return false;

		// Row indexes count within the current page's list, so valid values run from 0 to the page
		// size minus 1.
		if (getRowIndex() < 0 || getRowIndex() >= list.size())
			return false;

		return true;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Entity getRowData() {
		List<?> list = (List<?>) getWrappedData();
		if (list == null)
			return null;

		// An index outside the page throws; only a missing list yields null.
		if (!isRowAvailable())
			throw new PerolaRuntimeException("Erro ao tentar recuperar um objeto não disponível no data model.");

		return (Entity) list.get(getRowIndex());
	}
	
	/**
	 * Número final de páginas.
	 */
	@Override
	public Long getTotalPage() {
		// With 10 per page, 0 to 10 rows give 1 page, 20 rows give 20 / 10 = 2, and 25 rows leave
		// remainder 5, so 25 / 10 + 1 = 3.
		if(getRowCount() <= getPage().getNumRecordsPerPage()){
			return 1L;
		}else{
			double mod = getRowCount() % getPage().getNumRecordsPerPage();
			if(mod == 0){
				return (long) (getRowCount() / getPage().getNumRecordsPerPage());
			}			
			return (getRowCount() / getPage().getNumRecordsPerPage())+1L;
		}
	}

	@Override
	public int getRowCount() {
		// Total across all pages from the first query, narrowed to int.
		return pagedResult.getNumTotalRecords().intValue();		
	}
}
