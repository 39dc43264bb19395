/*
 * Reflection exception for failed property writes; its only constructor takes a message and a
 * cause.
 */
package br.com.valterel.framework.exception.reflection;

public class SetPropertyException extends ReflectionException {

	private static final long serialVersionUID = 1L;

	public SetPropertyException(String message, Throwable throwable) {
		super(message, throwable);
	}

}
