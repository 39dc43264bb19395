package br.com.valterel.framework.persistence.jpa;

import br.com.valterel.framework.persistence.AbstractDAO;
import br.com.valterel.framework.util.ReflectionUtil;

import java.io.Serializable;

import javax.persistence.EntityManager;

public abstract class AbstractJPADAO<Entity extends Serializable> extends AbstractDAO<Entity>
{

	/**
	 * Por padrão deve ser totalmente gerenciado pelo container.
	 * 
	 * @return {@code EntityManager}
	 */
	protected abstract EntityManager getEntityManager();

	/**
	 * Obtem o {@link Class} do tipo da {@link Entity}.
	 * 
	 * @return {@code Class<? extends Entity>}
	 */
	protected Class<? extends Entity> getGenericsClazz()
	{
		// Index 0 is the Entity type parameter, the only one this class declares.
		return ReflectionUtil.findParameterizedType(getClass(), 0);
	}

}
