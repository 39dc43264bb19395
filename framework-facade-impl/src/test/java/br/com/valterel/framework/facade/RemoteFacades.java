/*
 * Test helpers that look up remote EJB facades over JNDI with the JBoss EJB client naming package,
 * then insert sample applications and operations through them. Each call does a fresh lookup, and
 * tests should keep the instances that insert returns.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.application.Operation;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The facades that PerolaServiceFactory has no getter for, looked up the same way.
 */
final class RemoteFacades {

	private RemoteFacades() {
	}

	/**
	 * The JNDI name joins the entity's simple name and the facade's full class name. For example,
	 * ApplicationFacade with Application gives
	 * ejb:Perola/framework-facade-impl/Application!br.com.valterel.framework.facade.ApplicationFacade.
	 * A NamingException is rethrown unchecked.
	 */
	private static Object lookup(Class<?> facade, Class<?> entity) {
		Properties props = new Properties();
		props.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
		try {
			return new InitialContext(props).lookup("ejb:Perola/framework-facade-impl/" + entity.getSimpleName() + "!" + facade.getName());
		} catch (NamingException e) {
			throw new IllegalStateException(e);
		}
	}

	static ApplicationFacade applications() {
		return (ApplicationFacade) lookup(ApplicationFacade.class, Application.class);
	}

	static OperationFacade operations() {
		return (OperationFacade) lookup(OperationFacade.class, Operation.class);
	}

	static Application application(String abbreviation) {
		Application application = new Application(abbreviation);
		application.setName("Application " + abbreviation);
		return applications().insert(application);
	}

	static Operation operation(Application application, String name) {
		Operation operation = new Operation();
		operation.setApplication(application);
		operation.setName(name);
		return operations().insert(operation);
	}
}
