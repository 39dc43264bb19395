/*
 * Reflection exception for failed instantiation; its simple name clashes with
 * java.lang.InstantiationException, so imports must name it explicitly.
 */
package br.com.valterel.framework.exception.reflection;

public class InstantiationException extends ReflectionException {

	private static final long serialVersionUID = 1L;

	public InstantiationException(String message, Throwable throwable) {
		super(message, throwable);
	}

}
