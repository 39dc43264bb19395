/*
 * Lets a filter field name its own OperationHelper subclass, instead of choosing one through an
 * OperationFilterType, together with an optional entity property name.
 */
package br.com.valterel.framework.components.annotationfilter.annotation;

import br.com.valterel.framework.components.annotationfilter.operation.helper.OperationHelper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CustomParameterFilter {

	String propertyName() default "";

	/**
	 * Only the class is given here, so whatever reads this annotation has to create the helper
	 * itself.
	 */
	Class<? extends OperationHelper> helperClazz();

}
