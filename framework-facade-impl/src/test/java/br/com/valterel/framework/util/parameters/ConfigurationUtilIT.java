/*
 * Integration test that inserts configuration rows with native SQL through the thread-local Perola
 * connection, then checks how ConfigurationUtil resolves parameter values. The manager must be
 * registered and given an EntityManager before any transaction begins.
 */
package br.com.valterel.framework.util.parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.valterel.framework.util.PerolaDatabase;
import br.com.valterel.framework.util.constantes.Constantes;
import br.com.valterel.framework.util.persistence.ThreadLocalConnectionManager;
import br.com.valterel.framework.util.persistence.jpa.JPATransactionManager;

import javax.persistence.EntityManager;

import org.junit.Test;

public class ConfigurationUtilIT {

	@Test
	public void parametersOfTheSystemFallBackToPerolaAndFollowTheTransaction() {
		// Registration comes first because getInstance looks the manager up by this system name.
		ThreadLocalConnectionManager.registerManager(Constantes.SYSTEM_PEROLA, JPATransactionManager.class);
		ThreadLocalConnectionManager<EntityManager> manager = ThreadLocalConnectionManager.getInstance(Constantes.SYSTEM_PEROLA);
		manager.set(PerolaDatabase.entityManagerFactory().createEntityManager());

		manager.beginTransaction();
		// CFGAPP gets its own timeout but no theme. The lookups below therefore show CFGAPP's
		// value winning over the Perola one, and a key CFGAPP lacks being taken from Perola.
		insert(manager, "CFGAPP", "timeout", "30");
		insert(manager, Constantes.SYSTEM_PEROLA, "timeout", "10");
		insert(manager, Constantes.SYSTEM_PEROLA, "theme", "dark");
		manager.commit();

		ConfigurationUtil configuration = ConfigurationUtil.getInstance();
		assertEquals("30", configuration.getParameterValue("CFGAPP", "timeout"));
		assertEquals("dark", configuration.getParameterValue("CFGAPP", "theme"));
		assertEquals("10", configuration.getParameterValue(Constantes.SYSTEM_PEROLA, "timeout"));
		// A key that neither CFGAPP nor Perola defines yields null.
		assertNull(configuration.getParameterValue("CFGAPP", "absent"));

		manager.beginTransaction();
		insert(manager, "CFGAPP", "language", "pt");
		// After the rollback, the language row inserted in this transaction must not be found.
		manager.rollback();
		assertNull(configuration.getParameterValue("CFGAPP", "language"));
		ThreadLocalConnectionManager.release(Constantes.SYSTEM_PEROLA);
		manager.<EntityManager>get().close();
	}

	private static void insert(ThreadLocalConnectionManager<EntityManager> manager, String system, String key, String value) {
		EntityManager em = manager.get();
		em.createNativeQuery("insert into perola.configuration (conf_system, conf_key, conf_value) values (?, ?, ?)")
				.setParameter(1, system).setParameter(2, key).setParameter(3, value).executeUpdate();
	}
}
