/*
 * Marks a filter field for query building, naming the entity property and the comparison; the
 * default EQUALS maps to EqualsHelper through OperationFilterType.
 */
package br.com.valterel.framework.components.annotationfilter.annotation;

import br.com.valterel.framework.components.annotationfilter.operation.OperationFilterType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParameterFilter {

	String propertyName() default "";

	OperationFilterType operationType() default OperationFilterType.EQUALS;

}
