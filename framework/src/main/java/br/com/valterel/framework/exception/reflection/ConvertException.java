/*
 * Reflection exception for failed value conversions; its only constructor takes a message and a
 * cause.
 */
package br.com.valterel.framework.exception.reflection;

public class ConvertException extends ReflectionException {

	private static final long serialVersionUID = 1L;

	public ConvertException(String message, Throwable throwable) {
		super(message, throwable);
	}

}
