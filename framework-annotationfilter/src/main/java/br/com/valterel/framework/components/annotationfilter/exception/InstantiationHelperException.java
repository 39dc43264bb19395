/*
 * Unchecked error of this component for helper creation, carrying a message and its cause up to
 * the shared base class.
 */
package br.com.valterel.framework.components.annotationfilter.exception;

public class InstantiationHelperException extends AnnotationFilterException {

	private static final long serialVersionUID = 159002547545595954L;

	public InstantiationHelperException(String message, Throwable error) {
		super(message, error);
	}

}
