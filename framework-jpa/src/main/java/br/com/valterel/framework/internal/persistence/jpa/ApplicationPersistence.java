package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.components.crudextensions.persistence.ExtensionCrudDAOIf;
import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.filter.application.ApplicationFilter;

/**
 * 
 * Interface para acesso as persistências da entidade.
 * 
 */
public interface ApplicationPersistence extends ExtensionCrudDAOIf<Application, ApplicationFilter> {

}
