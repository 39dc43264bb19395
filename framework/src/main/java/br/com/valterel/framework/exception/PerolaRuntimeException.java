/*
 * Unchecked root for the framework's runtime exceptions; it passes the message and cause straight
 * to RuntimeException and adds no state.
 */
package br.com.valterel.framework.exception;

public class PerolaRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PerolaRuntimeException(String message) {
		super(message);
	}

	public PerolaRuntimeException(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public PerolaRuntimeException(Throwable throwable) {
		super(throwable);
	}
	
	
	
	
}
