/*
 * Base for CRUD beans that keep a filter object and a current page. The constructor creates the
 * filter by reflection from the Filter type argument and starts at page 1 of 10. filter() asks the
 * facade for all matches in one call and wraps them, with the current page, in a
 * PagedListDataModel; subclasses supply the facade.
 */
package br.com.valterel.framework.components.crudextensions.view.managedbean;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.util.ReflectionUtil;
import br.com.valterel.framework.view.managedbean.AbstractCrudManagedBean;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AbstractExtensionPagedFilterCrudManagedBean<Entity extends Serializable, Filter extends Serializable>  extends AbstractCrudManagedBean<Entity>{

	private static final long serialVersionUID = 1L;
	private Filter filter;
	private Page page;
	
	public AbstractExtensionPagedFilterCrudManagedBean() {
		// Asks ReflectionUtil for the type argument at index 1 of the runtime class, which is
		// Filter; this runs before any subclass field initializer.
		setFilter(ReflectionUtil.instantiateClass(getGenericsFilterClazz()));
		setPage(new Page(1,10)); // padrão -> num. pag. e num. de elementos por pagina.
	}	
	
	/**
	 * Narrows the facade type so it offers findByFilter and findPagedByFilter taking a Filter.
	 */
	@Override
	public abstract ExtensionCrudFacadeIf<Entity, Filter> getFacade();
	
	
	public void filter() {
		// Unlike the lazy subclass, this keeps the current page instead of resetting it and
		// fetches every match at once.
		setDataModel(new PagedListDataModel<Entity>(getPage(), getFacade().findByFilter(filter)));
		setEntitySelected(new ArrayList<Entity>());
	}


	protected Class<? extends Filter> getGenericsFilterClazz(){
		return ReflectionUtil.findParameterizedType(getClass(), 1);
	}	
	
	public Filter getFilter() {
		return filter;
	}
	public void setFilter(Filter filter) {
		this.filter = filter;
	}	
	public Page getPage() {
		return page;
	}	
	public void setPage(Page page) {
		this.page = page;
	}
	
}
