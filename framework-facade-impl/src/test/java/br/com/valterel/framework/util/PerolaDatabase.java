/*
 * Lazily builds one shared EntityManagerFactory for the Perola persistence unit. Its settings are
 * overridden to use resource-local transactions on a local PostgreSQL database, so tests can open
 * entity managers outside a container.
 */
package br.com.valterel.framework.util;

import br.com.valterel.framework.util.constantes.Constantes;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * The PerolaPersistenceUnit in Java SE: resource local, on the PostgreSQL of the README's commands.
 */
public final class PerolaDatabase {

	private static EntityManagerFactory entityManagerFactory;

	private PerolaDatabase() {
	}

	/**
	 * Synchronized so that concurrent first calls cannot each create a factory. Later calls return
	 * the same instance.
	 */
	public static synchronized EntityManagerFactory entityManagerFactory() {
		if (entityManagerFactory == null) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("javax.persistence.transactionType", "RESOURCE_LOCAL");
			properties.put("javax.persistence.jdbc.url", "jdbc:postgresql://127.0.0.1:5432/perola");
			properties.put("javax.persistence.jdbc.user", "perola");
			properties.put("javax.persistence.jdbc.password", "perola");
			entityManagerFactory = Persistence.createEntityManagerFactory(Constantes.PERSISTENCE_UNIT_PEROLA, properties);
		}
		return entityManagerFactory;
	}
}
