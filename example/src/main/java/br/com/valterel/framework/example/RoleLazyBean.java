/*
 * View-scoped CDI bean for a paged role listing; it inherits the lazy paged filtering and adds
 * only the role facade and a first filter run.
 */
package br.com.valterel.framework.example;

import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.components.crudextensions.view.managedbean.AbstractExtensionLazyPagedFilterCrudManagedBean;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.facade.PerolaServiceFactory;
import br.com.valterel.framework.filter.security.RoleFilter;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

/**
 * Roles of the back end read page by page, for the h:dataTable with the navigation and paginator components.
 */
@Named
@ViewScoped
public class RoleLazyBean extends AbstractExtensionLazyPagedFilterCrudManagedBean<Role, RoleFilter> {

	private static final long serialVersionUID = 1L;

	@PostConstruct
	public void init() {
		// Runs the inherited filter once, right after injection and before the view first reads
		// the bean.
		filter();
	}

	@Override
	public ExtensionCrudFacadeIf<Role, RoleFilter> getFacade() {
		// Looked up from the factory singleton on each call, so the bean keeps no facade reference
		// in its serializable state.
		return PerolaServiceFactory.getInstance().getRoleFacade();
	}
}
