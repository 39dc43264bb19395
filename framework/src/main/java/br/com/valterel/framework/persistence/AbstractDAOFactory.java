package br.com.valterel.framework.persistence;

import br.com.valterel.framework.util.CDIUtil;

import java.io.Serializable;
import java.util.Map;

import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

/**
 * Needs an injected BeanManager, so the factory itself must be created as a CDI bean.
 */
public abstract class AbstractDAOFactory
{
	/**
	 * {@link BeanManager}.
	 */
	@Inject
	private BeanManager beanManager;

	/**
	 * Deve retornar um map onde a {@link Class} da chave é a {@link Class} da entidade
	 * e o {@link Class} do valor é a {@link Class} da implementação do {@link CrudDAOIf}.
	 *	
	 * @return {@code Map<Class<?>, Class<? extends CrudDAOIf<?>>>}
	 */
	protected abstract Map<Class<?>, Class<? extends CrudDAOIf<?>>> getMapDao();

	/**
	 * Recupera a implementação do {@link CrudDAOIf} baseado no {@link Class} da {@link Entity}.
	 * 
	 * @param clazz
	 * @return {@code CrudDAOIf<Entity>}
	 */
	@SuppressWarnings("unchecked")
	public <Entity extends Serializable, Filter extends Serializable> CrudDAOIf<Entity> getInstanceCrudFromEntityClazz(Class<Entity> clazz)
	{
		// The cast is unchecked: getMapDao only promises some CrudDAOIf, so a wrong entity-to-DAO
		// pairing shows up only when the DAO is used.
		return CDIUtil.findBean(beanManager, (Class<CrudDAOIf<Entity>>) getMapDao().get(clazz));
	}
}
