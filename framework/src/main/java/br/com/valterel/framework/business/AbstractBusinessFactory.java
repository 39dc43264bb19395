/*
 * Finds the CDI business bean for an entity class. Subclasses supply the map from entity class to
 * business class, and CDIUtil resolves the chosen class through the injected BeanManager, so an
 * entity needs an entry in that map before callers can reach its business bean.
 */
package br.com.valterel.framework.business;

import br.com.valterel.framework.util.CDIUtil;

import java.io.Serializable;
import java.util.Map;

import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

public abstract class AbstractBusinessFactory {

	@Inject
	private BeanManager beanManager;

	public <Entity extends Serializable, Filter extends Serializable> CrudBusinessIf<Entity> getInstanceCrudFromEntityClazz(
			Class<Entity> clazz) {
		return (CrudBusinessIf<Entity>) CDIUtil.findBean(beanManager,
				getMapBusiness().get(clazz));
	}

	protected abstract Map<Class<?>, Class<? extends CrudBusinessIf<?>>> getMapBusiness();

}
