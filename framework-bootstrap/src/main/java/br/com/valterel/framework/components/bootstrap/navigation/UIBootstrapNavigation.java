/*
 * A pager bound by id to a UIData or UIRepeat whose value must be a PagedListDataModel, or null.
 * init finds that component, captures its model and rebuilds the window of page links.
 * getNavigationPages, getTextNavigation and alterCurrentPage each call init first, so they always
 * read the table's current model. getLastPage and the private helpers read the captured model
 * without calling init, so init must have run before them.
 */
package br.com.valterel.framework.components.bootstrap.navigation;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.crudextensions.view.managedbean.PagedListDataModel;
import br.com.valterel.framework.view.exception.NotExpectedCompomentTypeException;
import br.com.valterel.framework.view.exception.NotFoundCompomentException;

import com.sun.faces.facelets.component.UIRepeat;

import java.util.ArrayList;
import java.util.Collection;

import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.UINamingContainer;
import javax.faces.model.DataModel;

@FacesComponent(value = "UIBootstrapNavigation")
public class UIBootstrapNavigation extends UINamingContainer {
	
	/**
	 * Set only by init. A null table value turns into an empty one-page placeholder.
	 */
	private DataModel<? extends Object> dataModel;
	private Collection<NavigationPage> navigationPages;

	/**
	 * These attributes live in the StateHelper, so they are kept with the component state.
	 */
	private enum PropertyKeys {
		dataTable, visiblePages, render
	}

	@SuppressWarnings("rawtypes")
	public void init() {
		UIComponent component = this.findComponent(getDataTable());
		if (component == null) {
			throw new NotFoundCompomentException("Not fount component jsf '" + getDataTable() + "'!");
		}
		// Any other component type is rejected before its value is looked at.
		if (!(component instanceof UIData) && !(component instanceof UIRepeat)) {
			throw new NotExpectedCompomentTypeException(
					"The type of compoment '" + getDataTable() + "' must be '" + UIData.class.getName() + "'!");
		} else {
			// A table with no value yet gets an empty PagedListDataModel on page 1, so the pager
			// still renders.
			if ((component instanceof UIData) && ((UIData) component).getValue() == null) {
				dataModel = new PagedListDataModel(new Page(1, 1), new ArrayList<Object>());
				setNavigationPages(createNavigationsPages());
			} else if (((component instanceof UIData)) && !(((UIData) component).getValue() instanceof DataModel)) {
				throw new NotExpectedCompomentTypeException("The type of compoment '" + getDataTable()
						+ "' must contain a instance of " + DataModel.class.getName() + " in attribute value!");
			} else if ((component instanceof UIData)
					&& ((UIData) component).getValue() instanceof PagedListDataModel) {
				dataModel = (PagedListDataModel<Object>) ((UIData) component).getValue();
				setNavigationPages(createNavigationsPages());
			} else if ((component instanceof UIRepeat) && ((UIRepeat) component).getValue() == null) {
				dataModel = new PagedListDataModel(new Page(1, 1), new ArrayList<Object>());
				setNavigationPages(createNavigationsPages());
			} else if ((component instanceof UIRepeat)
					&& !(((UIRepeat) component).getValue() instanceof DataModel)) {
				throw new NotExpectedCompomentTypeException("The type of compoment '" + getDataTable()
						+ "' must contain a instance of " + DataModel.class.getName() + " in attribute value!");
			} else if ((component instanceof UIRepeat)
					&& (((UIRepeat) component).getValue() instanceof PagedListDataModel)) {
				dataModel = (PagedListDataModel<Object>) ((UIRepeat) component).getValue();
				setNavigationPages(createNavigationsPages());
			} else {
				throw new NotExpectedCompomentTypeException("The type of compoment '" + getDataTable()
						+ "' contain a value unexpected of '" + UIData.class.getName() + "' or '"
						+ UIRepeat.class.getName() + "'!");
			}
		}
	}

	/**
	 * Shows a window of at most visiblePages links around the active page. visiblePages must be
	 * set, because it is unboxed in these comparisons.
	 */
	private Collection<NavigationPage> createNavigationsPages() {
		Collection<NavigationPage> navigationPages = new ArrayList<NavigationPage>();

		Integer pageActive = ((PagedListDataModel<Object>) dataModel).getCurrentPage();
		Long totalPages = ((PagedListDataModel<Object>) dataModel).getTotalPage();

		// When every page fits, all of them are listed. For example, 3 pages with visiblePages 5
		// gives 1..3.
		if (totalPages <= getVisiblePages()) {
			for (int i = 1; i <= totalPages; i++) {
				navigationPages.add(new NavigationPage(i, pageActive.equals(i)));
			}
		} else {
			// Centres the active page, then clamps the window to both ends. With visiblePages 5
			// and 20 pages: active 10 gives start 8 (pages 8..12), active 1 gives -1 clamped to 1
			// (pages 1..5), and active 19 gives start 17, which moves back to 16 (pages 16..20).
			int start = getVisiblePages() / 2;
			start = pageActive - start;
			if (start < 1) {
				start = 1;
			}
			if (totalPages - start < getVisiblePages()) {
				start = (int) (totalPages - getVisiblePages()) + 1;
			}

			for (int i = start; i < start + getVisiblePages() && i <= totalPages; i++) {
				navigationPages.add(new NavigationPage(i, pageActive.equals(i)));
			}
		}

		return navigationPages;
	}

	public void alterCurrentPage(NavigationPage navigationPage) {
		// Refreshes dataModel from the table so the page change reaches the model the table
		// currently holds.
		init();
		((PagedListDataModel<Object>) dataModel).alterCurrentPage(navigationPage.getNumberPage());
	}

	// Getters and Setters Properties //

	public Collection<NavigationPage> getNavigationPages() {
		init();
		return navigationPages;
	}

	public void setNavigationPages(Collection<NavigationPage> navigationPages) {
		this.navigationPages = navigationPages;
	}

	private Integer getRowCount() {
		return dataModel.getRowCount();
	}

	private Page getCurrentPage() {
		return ((PagedListDataModel<Object>) dataModel).getPage();
	}

	/**
	 * Builds a text of the form "Exibindo first até last de total registros". The wrapped data
	 * must be a Collection holding only the current page's rows.
	 */
	@SuppressWarnings("rawtypes")
	public String getTextNavigation() {
		init();
		StringBuilder description = new StringBuilder();
		description.append("Exibindo ");
		if (((Collection) dataModel.getWrappedData()).size() == 0) {
			description.append(0);
		} else {
			// For page 3 with 10 records per page, the first record is (3-1)*10+1 = 21. An empty
			// page shows 0.
			description.append(getCurrentPage().getNumPage() == 1 ? 1
					: ((getCurrentPage().getNumPage() - 1) * getCurrentPage().getNumRecordsPerPage()) + 1);
		}
		description.append(" até ");
		// The last record is the earlier pages' records plus this page's row count. For page 3
		// with 7 rows, that is 20+7 = 27. An empty page 1 gives 0.
		description.append(getCurrentPage().getNumPage() <= 1 ? ((Collection) dataModel.getWrappedData()).size()
				: (getCurrentPage().getNumPage() - 1) * getCurrentPage().getNumRecordsPerPage()
						+ ((Collection) dataModel.getWrappedData()).size());
		description.append(" de ");
		description.append(getRowCount());
		description.append(" registros");

		return description.toString();
	}

	public String getDataTable() {
		return (String) getStateHelper().get(PropertyKeys.dataTable);
	}

	public void setDataTable(String dataTable) {
		getStateHelper().put(PropertyKeys.dataTable, dataTable);
	}

	public Integer getVisiblePages() {
		return (Integer) getStateHelper().get(PropertyKeys.visiblePages);
	}

	public void setVisiblePages(Integer visiblePages) {
		getStateHelper().put(PropertyKeys.visiblePages, visiblePages);
	}

	/**
	 * Uses the total page count of the model captured by the last init call.
	 */
	public NavigationPage getLastPage() {
		PagedListDataModel<?> pagedListDataModel = (PagedListDataModel<?>) dataModel;

		return new NavigationPage(pagedListDataModel.getTotalPage().intValue(), true);
	}

	public NavigationPage getFirstPage() {
		return new NavigationPage(1, true);
	}

	public String getRender() {
		return (String) getStateHelper().get(PropertyKeys.render);
	}

	public void setRender(String render) {
		getStateHelper().put(PropertyKeys.render, render);
	}

}
