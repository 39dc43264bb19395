/*
 * Obtains a CDI bean through a BeanManager, by bean name or by type and qualifiers, as a
 * contextual reference of the given type.
 */
package br.com.valterel.framework.util;

import java.lang.annotation.Annotation;
import java.util.Set;

import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.BeanManager;

public final class CDIUtil
{
	public static <Impl> Impl findBean(BeanManager beanManager, Class<Impl> interfaceClazz, String nameBean)
	{
		Set<Bean<?>> beans = beanManager.getBeans(nameBean);
		// resolve picks one bean among the candidates, and an ambiguous set makes it throw.
		Bean<Impl> bean = (Bean<Impl>) beanManager.resolve(beans);
		return (Impl) beanManager.getReference(bean, interfaceClazz, beanManager.createCreationalContext(bean));
	}

	public static <Impl> Impl findBean(BeanManager beanManager, Class<Impl> interfaceClazz, Annotation... annotations)
	{
		Set<Bean<?>> beans = beanManager.getBeans(interfaceClazz, annotations);
		Bean<Impl> bean = (Bean<Impl>) beanManager.resolve(beans);
		return (Impl) beanManager.getReference(bean, interfaceClazz, beanManager.createCreationalContext(bean));
	}
	
}
