/*
 * JSF naming-container component that turns a paged data model into a window of page-number links.
 * init reads the bound dataModel expression, falls back to an empty one-page model when it yields
 * null, then rebuilds the window. getNavigationPages and alterCurrentPage both call init first, so
 * the links are recomputed from the currently bound model on each access. visiblePages must be set
 * before init runs, because the window arithmetic unboxes it.
 */
package br.com.valterel.framework.components.bootstrap.paginator;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.bootstrap.navigation.NavigationPage;
import br.com.valterel.framework.components.crudextensions.view.managedbean.PagedListDataModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.faces.component.FacesComponent;
import javax.faces.component.UINamingContainer;
import javax.faces.context.FacesContext;
import javax.faces.model.DataModel;

@FacesComponent("UIBootstrapPaginator")
public class UIBootstrapPaginator extends UINamingContainer {
	
	private DataModel<? extends Object> dataModel;
	private Integer visiblePages;
	private String render;
	private Collection<NavigationPage> navigationPages;
	
	public void init() {
		Object dataModel = getValueExpression("dataModel").getValue(FacesContext.getCurrentInstance().getELContext());
		System.out.println("UIBootstrapPaginator.init() 1 - " + dataModel);
		Object attributeDataModel = (DataModel)getAttributes().get("dataModel");
		System.out.println("UIBootstrapPaginator.init() 2 - " + attributeDataModel);
		
		setDataModel((DataModel)dataModel);
		if(getDataModel() == null) {
			// Without this fallback the later casts to PagedListDataModel and its page queries
			// would fail when nothing is bound.
			setDataModel(new PagedListDataModel(new Page(1,1), new ArrayList<>()));
		}
		setNavigationPages(createNavigationsPages());
	}
	
	private Collection<NavigationPage> createNavigationsPages() {
		Collection<NavigationPage> navigationPages = new ArrayList<>();
		
		Integer pageActive = ((PagedListDataModel)getDataModel()).getCurrentPage();
		Long   totalPages = ((PagedListDataModel)getDataModel()).getTotalPage();
		
		// When every page fits in the window, all pages 1..totalPages are listed.
		if(totalPages <= getVisiblePages()) {
			for (int i = 1; i <= totalPages; i++) {
				navigationPages.add(new NavigationPage(i, pageActive.equals(i)));
			}
		} else {
			// Centres the window on the active page: with 5 visible, page 7 of 20 gives start
			// 7-2=5, so pages 5..9.
			int start = getVisiblePages() / 2;
			start = pageActive - start;
			
			// Near the front the start is clamped, e.g. active page 2 gives 0, raised to 1.
			if(start < 1) {
				start = 1;
			}
			// Near the end the window is pushed back to stay full: page 19 of 20 gives start 17,
			// and 20-17=3<5, so start becomes 16 and pages 16..20 are shown.
			if(totalPages - start < getVisiblePages()) {
				start = (int)(totalPages - getVisiblePages()) + 1; //sum(1)
			}
			
			for (int i = start; i < start + getVisiblePages() && i <= totalPages; i++) {
				navigationPages.add(new NavigationPage(i, pageActive.equals(i)));
			}
		}
		
		return navigationPages;
	}
	
	public void alterCurrentPage(NavigationPage navigationPage) {
		// Refreshes the model reference so the page change goes to the currently bound model.
		init();
		((PagedListDataModel)getDataModel()).alterCurrentPage(navigationPage.getNumberPage());
	}
	
	public Collection<NavigationPage> getNavigationPages() {
		init();
		return navigationPages;
	}
	public void setNavigationPages(Collection<NavigationPage> navigationPages) {
		this.navigationPages = navigationPages;
	}
	public Integer getVisiblePages() {
		return visiblePages;
	}
	public void setVisiblePages(Integer visiblePages) {
		this.visiblePages = visiblePages;
	}
	
	public NavigationPage getLastPage(){
		// The first and last links are always built with the active flag set to true.
		PagedListDataModel<?> pagedListDataModel = ((PagedListDataModel)getDataModel());
		return  new NavigationPage(pagedListDataModel.getTotalPage().intValue(), true);
	}
	public NavigationPage getFirstPage(){
		return  new NavigationPage(1, true);
	}
	public String getRender() {
		return render;
	}
	public void setRender(String render) {
		this.render = render;
	}
	
	public DataModel<? extends Object> getDataModel() {
		return dataModel;
	}

	public void setDataModel(DataModel<? extends Object> dataModel) {
		this.dataModel = dataModel;
	}
}
