package br.com.valterel.framework.components.crudextensions.view.managedbean;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;

import java.util.List;

import javax.faces.model.ListDataModel;

/**
 * {@link ListDataModel} que guarda também a {@link Page} corrente da listagem.
 */
public class PagedListDataModel<Entity> extends ListDataModel<Entity> {

	private Page page;

	public PagedListDataModel(Page page, List<Entity> list) {
		super(list);
		this.page = page;
	}

	public Page getPage() {
		return page;
	}

	/**
	 * Número da página corrente.
	 */
	public Integer getCurrentPage() {
		return page.getNumPage();
	}

	/**
	 * Número final de páginas (no mínimo uma).
	 */
	public Long getTotalPage() {
		// Ceiling division, with numRecordsPerPage required to be positive. For example, 5 rows at
		// 2 per page give 3 pages. 0 rows give 0, which is raised to 1.
		long total = (getRowCount() + page.getNumRecordsPerPage() - 1) / page.getNumRecordsPerPage();
		return Math.max(total, 1L);
	}

	/**
	 * Muda a página corrente para a página informada.
	 */
	public void alterCurrentPage(Integer numPage) {
		// Keeps the page size. numPage is not checked against getTotalPage.
		this.page = new Page(numPage, page.getNumRecordsPerPage());
	}

}
