/*
 * Checked base exception with the same message and cause constructors as PerolaRuntimeException,
 * so callers must declare or catch it.
 */
package br.com.valterel.framework.exception;

public class PerolaException extends Exception {

	private static final long serialVersionUID = 1L;

	public PerolaException(String message) {
		super(message);
	}

	public PerolaException(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public PerolaException(Throwable throwable) {
		super(throwable);
	}
	
	
}
