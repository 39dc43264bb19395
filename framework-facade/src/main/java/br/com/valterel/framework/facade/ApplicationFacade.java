/*
 * Declares the CRUD facade for Application, adding nothing to the inherited extension contract and
 * querying by ApplicationFilter.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.filter.application.ApplicationFilter;

public interface ApplicationFacade extends ExtensionCrudFacadeIf<Application, ApplicationFilter>{

}
