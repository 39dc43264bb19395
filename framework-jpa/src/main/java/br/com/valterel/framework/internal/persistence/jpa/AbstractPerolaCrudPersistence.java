/*
 * Base for JPA CRUD DAOs on the PEROLA persistence unit; insert flushes after the inherited insert
 * so pending SQL is sent before it returns.
 */
package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.persistence.jpa.AbstractCrudJPADAO;
import br.com.valterel.framework.util.constantes.Constantes;

import java.io.Serializable;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * 
 * Classe abstrata com todas a implementações CRUD.
 * 
 * @param <Entity> Entidade a ser inserida.
 * 
 */
public abstract class AbstractPerolaCrudPersistence<Entity extends Serializable> extends AbstractCrudJPADAO<Entity> {

	@PersistenceContext(unitName = Constantes.PERSISTENCE_UNIT_PEROLA)
	private EntityManager entityManager;

	protected EntityManager getEntityManager() {
		return entityManager;
	}
	@Override
	public Entity insert(Entity entity) {
		Entity result = super.insert(entity);
		// Flushing here makes database errors such as constraint violations surface inside insert
		// rather than later at commit.
		getEntityManager().flush();
		return result;
	}	
	
}
