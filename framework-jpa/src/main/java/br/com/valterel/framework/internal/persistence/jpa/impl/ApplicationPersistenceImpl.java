package br.com.valterel.framework.internal.persistence.jpa.impl;

import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.filter.application.ApplicationFilter;
import br.com.valterel.framework.internal.persistence.jpa.AbstractPerolaCrudFilterPersistence;
import br.com.valterel.framework.internal.persistence.jpa.ApplicationPersistence;

/**
 * 
 * Implementação para Persistencia da Aplicações
 *
 */
public class ApplicationPersistenceImpl
		extends AbstractPerolaCrudFilterPersistence<Application, ApplicationFilter> implements ApplicationPersistence {

}
