/*
 * View-scoped CDI bean behind a selectable PrimeFaces role table; all CRUD and selection behaviour
 * is inherited, and it adds only the role facade and a first filter run.
 */
package br.com.valterel.framework.example;

import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.components.crudextensions.view.model.PrimefacesCrudManagedBean;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.facade.PerolaServiceFactory;
import br.com.valterel.framework.filter.security.RoleFilter;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

/**
 * Roles of the back end in a PrimeFaces p:dataTable whose rows can be selected.
 */
@Named
@ViewScoped
public class RolePrimefacesBean extends PrimefacesCrudManagedBean<Role, RoleFilter> {

	private static final long serialVersionUID = 1L;

	@PostConstruct
	public void init() {
		// Filters once after injection, before the view first uses the bean.
		filter();
	}

	@Override
	public ExtensionCrudFacadeIf<Role, RoleFilter> getFacade() {
		// Fetched per call, as in the lazy role bean, so no facade field is held.
		return PerolaServiceFactory.getInstance().getRoleFacade();
	}
}
