package br.com.valterel.framework.internal.business;

import br.com.valterel.framework.components.crudextensions.business.AbstractExtensionCrudBusiness;
import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.filter.application.ApplicationFilter;

/**
 * 
 * Negócio da entidade Application.
 * 
 */
public class ApplicationBusiness extends AbstractExtensionCrudBusiness<Application, ApplicationFilter> {

}
