/*
 * Marker for a filter field: when it is among the aggregators, the string helpers wrap both the
 * entity attribute and the parameter in lower().
 */
package br.com.valterel.framework.components.annotationfilter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AttributeAgregatorFilter
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IgnoreCase {

}
