/*
 * Declares named orderings on a type: each gives a name, the columns to sort by and a direction,
 * ascending by default.
 */
package br.com.valterel.framework.components.annotationfilter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OrderBy {

	public String name();

	public String[] collumns();

	public boolean ascending() default true;

	/**
	 * Container for several OrderBy entries; OrderBy is not marked repeatable, so more than one
	 * must be listed here explicitly.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface OrdersBy {

		public OrderBy[] value();

	}

}
