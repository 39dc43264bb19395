/*
 * Unchecked exception for persistence failures. It adds nothing to PerolaRuntimeException, so
 * callers tell it apart only by its type.
 */
package br.com.valterel.framework.exception;

public class PerolaPersistenceException extends PerolaRuntimeException {

	private static final long serialVersionUID = 1L;

	public PerolaPersistenceException(String message) {
		super(message);
	}

	public PerolaPersistenceException(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public PerolaPersistenceException(Throwable throwable) {
		super(throwable);
	}
	
	
}
