/*
 * Runtime exception for infrastructure failures that holds either constraint violations or a
 * message key with parameters, all exposed through getters. Unlike PerolaBusinessException it
 * keeps the inherited getMessage. An instance built from violations therefore reports only the
 * fixed text, and one built from a key reports the key itself.
 */
package br.com.valterel.framework.exception;

import java.io.Serializable;
import java.util.Set;

import javax.validation.ConstraintViolation;

public class PerolaInfrastructureException extends PerolaRuntimeException {

	private Set<ConstraintViolation<?>> constraintViolations;
	private String messageKey;
	private Object[] params;

	public <Entity extends Serializable> PerolaInfrastructureException(Set<ConstraintViolation<?>> constraintViolations) {
		super("Exception of Constraints Violations");
		this.constraintViolations = constraintViolations;
	}
	
	public PerolaInfrastructureException(String messageKey, Object... params) {
		super(messageKey);
		this.messageKey = messageKey;
		this.params = params;
	}

	public PerolaInfrastructureException(String messageKey, Throwable throwable, Object... params) {
		super(messageKey, throwable);
		this.messageKey = messageKey;
		this.params = params;
	}
	
	public PerolaInfrastructureException(Throwable throwable) {
		super(throwable);
	}
	
	public Set<ConstraintViolation<?>> getConstraintViolations() {
		return constraintViolations;
	}
	
	public String getMessageKey() {
		return messageKey;
	}

	public Object[] getParams() {
		return params;
	}

}
