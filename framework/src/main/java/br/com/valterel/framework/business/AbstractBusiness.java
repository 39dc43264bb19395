/*
 * Base for business classes over a Serializable entity; getGenericsClazz asks ReflectionUtil for
 * type argument 0 of the runtime subclass.
 */
package br.com.valterel.framework.business;

import br.com.valterel.framework.util.ReflectionUtil;

import java.io.Serializable;

public abstract class AbstractBusiness<Entity extends Serializable>
		implements BusinessIf<Entity> {

	protected Class<? extends Entity> getGenericsClazz() {
		return ReflectionUtil.findParameterizedType(getClass(), 0);
	}
}
