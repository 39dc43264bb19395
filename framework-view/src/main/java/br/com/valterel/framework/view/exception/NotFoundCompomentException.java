/*
 * A PerolaViewException built from a message alone, with its own fixed serial version.
 */
package br.com.valterel.framework.view.exception;

import br.com.valterel.framework.exception.PerolaViewException;

public class NotFoundCompomentException extends PerolaViewException {

	private static final long serialVersionUID = 1L;

	public NotFoundCompomentException(String message) {
		super(message);
	}

}
