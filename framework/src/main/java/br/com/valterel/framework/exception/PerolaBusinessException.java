/*
 * Runtime exception for business failures. It carries either a set of Bean Validation violations
 * or a message key with its parameters, and exposes both through getters. getMessage builds its
 * text from the violations when there are any. Otherwise it falls back to the superclass message,
 * which is the key or, for the cause-only constructor, the cause's text.
 */
package br.com.valterel.framework.exception;

import br.com.valterel.framework.util.ReflectionUtil;

import java.io.Serializable;
import java.util.Set;

import javax.validation.ConstraintViolation;

import org.apache.commons.collections.CollectionUtils;

public class PerolaBusinessException extends PerolaRuntimeException {

	private Set<ConstraintViolation<?>> constraintViolations;
	private String messageKey;
	private Object[] params;

	public <Entity extends Serializable> PerolaBusinessException(Set<ConstraintViolation<?>> constraintViolations) {
		super("Exception of Constraints Violations");
		this.constraintViolations = constraintViolations;
	}
	
	public PerolaBusinessException(String messageKey, Object... params) {
		super(messageKey);
		this.messageKey = messageKey;
		this.params = params;
	}

	public PerolaBusinessException(String messageKey, Throwable throwable, Object... params) {
		super(messageKey, throwable);
		this.messageKey = messageKey;
		this.params = params;
	}
	
	public PerolaBusinessException(Throwable throwable) {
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

	@Override
	public String getMessage() {
		// CollectionUtils.isNotEmpty treats null as empty, so the key and cause constructors,
		// which leave the set null, fall through to the else branch. Each violation adds one line;
		// for example, a path of name with the message must not be null gives "name - must not be
		// null" and a newline.
		if (CollectionUtils.isNotEmpty(getConstraintViolations())) {
			StringBuilder message = new StringBuilder();
			
			for (ConstraintViolation<?> constraintViolation : ReflectionUtil.safeFor(getConstraintViolations())) {
				message.append(constraintViolation.getPropertyPath().toString());
				message.append(" - ");
				message.append(constraintViolation.getMessage());
				message.append("\n");
			}

			return message.toString();
		} else {
			return super.getMessage();
		}
	}
	
}
