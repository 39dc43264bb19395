package br.com.valterel.framework.internal.persistence.jpa;

import br.com.valterel.framework.components.crudextensions.persistence.jpa2.AbstractExtensionCrudJPADAO;
import br.com.valterel.framework.util.constantes.Constantes;

import java.io.Serializable;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Classe abstrata com todas a implementações CRUD de filtro.
 * 
 * @param <Entity>
 *            Entidade a ser inserida.
 * @param <Filter>
 *            Filtro para consulta da entidade Entity.
 * 
 */
public abstract class AbstractPerolaCrudFilterPersistence<Entity extends Serializable, Filter extends Serializable>
		extends AbstractExtensionCrudJPADAO<Entity, Filter> {

	private static final Logger LOG = LoggerFactory.getLogger(AbstractPerolaCrudFilterPersistence.class);
	
	/**
	 * Injected by the container for the Perola unit. It is null outside a container.
	 */
	@PersistenceContext(unitName = Constantes.PERSISTENCE_UNIT_PEROLA)
	private EntityManager entityManager;

	protected EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * The flush sends the insert at once, so constraint errors are raised by this call instead of
	 * at commit.
	 */
	@Override
	public Entity insert(Entity entity) {
		Entity result = super.insert(entity);
		getEntityManager().flush();
		return result;
	}
		
}
