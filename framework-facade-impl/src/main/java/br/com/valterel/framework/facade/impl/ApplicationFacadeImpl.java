package br.com.valterel.framework.facade.impl;

import br.com.valterel.framework.components.crudextensions.facade.AbstractExtensionCrudFacade;
import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.filter.application.ApplicationFilter;
import br.com.valterel.framework.facade.ApplicationFacade;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 
 * Implementação da facade da entidade Application.
 * 
 */
@Stateless(name = "Application")
@Remote(ApplicationFacade.class)
public class ApplicationFacadeImpl extends AbstractExtensionCrudFacade<Application, ApplicationFilter> implements ApplicationFacade {

}
