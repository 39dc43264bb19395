/*
 * Reflection exception for failed property reads; its only constructor takes a message and a
 * cause.
 */
package br.com.valterel.framework.exception.reflection;

public class GetPropertyException extends ReflectionException {

	private static final long serialVersionUID = 1L;

	public GetPropertyException(String message, Throwable throwable) {
		super(message, throwable);
	}

}
