/*
 * Unchecked exception for view-layer failures. It adds no state to PerolaRuntimeException, so
 * handlers can catch view errors by their type.
 */
package br.com.valterel.framework.exception;

public class PerolaViewException extends PerolaRuntimeException {

	private static final long serialVersionUID = 1L;

	public PerolaViewException(String message) {
		super(message);
	}

	public PerolaViewException(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public PerolaViewException(Throwable throwable) {
		super(throwable);
	}
	
	
	
	
}
