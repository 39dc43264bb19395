/*
 * Unchecked base for this component's errors; the protected constructor lets only subclasses
 * create it, always with a message and a cause.
 */
package br.com.valterel.framework.components.annotationfilter.exception;

public abstract class AnnotationFilterException extends RuntimeException {

	private static final long serialVersionUID = -8180131992255349941L;

	protected AnnotationFilterException(String message, Throwable error) {
		super(message, error);
	}

}
