package br.com.valterel.framework.view.annotaion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Anotação para configuração dos ManagedBeans do Projeto
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigureManagedBean {

	/**
	 * Has no default, so every use must supply this, even as an empty NavigationRules.
	 */
	NavigationRule.NavigationRules navigationRules();

	/**
	 * Exibe no ManagedBean
	 */
	String messagePrefix();

}
