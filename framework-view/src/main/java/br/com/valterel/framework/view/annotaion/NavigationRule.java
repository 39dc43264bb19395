/*
 * Runtime annotation for classes that pairs a navigation outcome name with a view path. The nested
 * NavigationRules holds several such pairs, and ConfigureManagedBean requires one.
 */
package br.com.valterel.framework.view.annotaion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Anotação para estabelecer regras de navegação (Chave-Valor)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavigationRule {
	String outcome();

	String path();

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface NavigationRules {
		NavigationRule[] value() default {};
	}
}
