/*
 * Base for plain DAOs that need only the EntityManager injected from the PEROLA persistence unit,
 * exposed to subclasses through getEntityManager.
 */
package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.persistence.AbstractDAO;
import br.com.valterel.framework.util.constantes.Constantes;

import java.io.Serializable;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * 
 * Classe abstrata base de persistência com acesso ao EntityManager.
 * 
 * @param <Entity>
 *            Entidade persistida.
 * 
 */
public abstract class AbstractPerolaPersistence<Entity extends Serializable> extends AbstractDAO<Entity> {


	/**
	 * Set by container injection, so it is null in an instance created with new outside such a
	 * container.
	 */
	@PersistenceContext(unitName = Constantes.PERSISTENCE_UNIT_PEROLA)
	private EntityManager entityManager;

	protected EntityManager getEntityManager() {
		return entityManager;
	}

}
