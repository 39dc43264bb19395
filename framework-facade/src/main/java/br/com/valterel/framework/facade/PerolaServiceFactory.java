/*
 * Looks up remote EJB facades for the user, role, credential and workgroup entities through JNDI,
 * under an application name fixed for each factory instance. Each public getter delegates to one
 * generic lookup that builds the name from that application, a fixed module and the entity's
 * simple name. Every call opens and closes its own naming context, so nothing is cached between
 * calls.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.entity.user.User;

import java.io.Serializable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public final class PerolaServiceFactory {

	/**
	 * The constructor always overwrites this initializer.
	 */
	private String applicationName = "Perola";
	private static final String PEROLA_SERVICE_MODULE = "framework-facade-impl";

	private PerolaServiceFactory(String applicationName) {
		this.applicationName = applicationName;
	}

	public static PerolaServiceFactory getInstance() {
		return new PerolaServiceFactory("Perola");
	}

	public static PerolaServiceFactory getInstance(String applicationName) {
		return new PerolaServiceFactory(applicationName);
	}

	@SuppressWarnings("unchecked")
	private <Service extends FacadeIf<Entity>, Entity extends Serializable> Service getService(Class<Service> clazzService, Class<Entity> clazzEntity) {

		try {
			Properties props = new Properties();
			props.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
			Context context = new InitialContext(props);

			try {
				// JNDI name: ejb:<application>/<module>/<bean>!<interface>
				return (Service) PortableRemoteObject.narrow(context.lookup("ejb:"
						+ applicationName
						+ "/"
						+ PEROLA_SERVICE_MODULE
						+ "/"
						+ clazzEntity.getSimpleName()
						+ "!"
						+ clazzService.getName()), FacadeIf.class);
			} finally {
				context.close();
			}
		} catch (NamingException e) {
			// Lookup and context failures surface as an unchecked exception naming the service, so
			// the getters declare no checked exceptions.
			throw new RuntimeException("Serviço '" + clazzService.getSimpleName() + "' está indisponível!", e);
		}

	}

	public UserFacade getUserFacade() {
		// With the default factory this looks up
		// ejb:Perola/framework-facade-impl/User!br.com.valterel.framework.facade.UserFacade.
		return getService(UserFacade.class, User.class);
	}
	
	public RoleFacade getRoleFacade() {
		return getService(RoleFacade.class, Role.class);
	}
		
	public CredentialFacade getCredentialFacade() {
		return getService(CredentialFacade.class, Credential.class);
	}
	
	public WorkgroupFacade getWorkgroupFacade() {
		return getService(WorkgroupFacade.class, Workgroup.class);
	}

}
