/*
 * Common unchecked parent of this package's reflection exceptions, so one handler can catch any of
 * these reflective failures.
 */
package br.com.valterel.framework.exception.reflection;

import br.com.valterel.framework.exception.PerolaRuntimeException;

public class ReflectionException extends PerolaRuntimeException {

	private static final long serialVersionUID = 1L;

	public ReflectionException(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public ReflectionException(String message) {
		super(message);
	}

}
