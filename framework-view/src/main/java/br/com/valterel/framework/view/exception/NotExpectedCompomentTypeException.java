/*
 * A PerolaViewException that carries only a message, with a fixed serial version for
 * serialization.
 */
package br.com.valterel.framework.view.exception;

import br.com.valterel.framework.exception.PerolaViewException;

public class NotExpectedCompomentTypeException extends PerolaViewException {

	private static final long serialVersionUID = 1L;

	public NotExpectedCompomentTypeException(String message) {
		super(message);
	}

}
