/*
 * Finds the CDI facade bean for an entity class, mirroring AbstractBusinessFactory one layer up.
 * Subclasses supply the map from entity class to facade class, and CDIUtil resolves the chosen
 * class through the injected BeanManager.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.util.CDIUtil;

import java.io.Serializable;
import java.util.Map;

import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

public abstract class AbstractServiceLocate {

	@Inject
	private BeanManager beanManager;

	public <Entity extends Serializable, Filter extends Serializable> CrudFacadeIf<Entity> getInstanceCrudFromEntityClazz(
			Class<Entity> clazz) {
		return (CrudFacadeIf<Entity>) CDIUtil.findBean(beanManager,
				getMapFacade().get(clazz));
	}

	protected abstract Map<Class<?>, Class<? extends CrudFacadeIf<?>>> getMapFacade();

}
