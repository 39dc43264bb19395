/*
 * Reflection exception for a missing property, carrying a message but no cause.
 */
package br.com.valterel.framework.exception.reflection;

public class NotFoundPropertyException extends ReflectionException {

	private static final long serialVersionUID = 1L;

	public NotFoundPropertyException(String message) {
		super(message);
	}

}
