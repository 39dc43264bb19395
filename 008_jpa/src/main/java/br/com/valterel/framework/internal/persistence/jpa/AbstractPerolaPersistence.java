package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.persistence.AbstractDAO;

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


	@PersistenceContext(unitName = "PerolaPersistenceUnit")
	private EntityManager entityManager;

	protected EntityManager getEntityManager() {
		return entityManager;
	}

}
