/*
 * Unchecked error of this component that carries a message and its underlying cause, passing both
 * to the shared base.
 */
package br.com.valterel.framework.components.annotationfilter.exception;

public class FindParameterException extends AnnotationFilterException {

	private static final long serialVersionUID = 159002547545595954L;

	public FindParameterException(String message, Throwable error) {
		super(message, error);
	}

}
