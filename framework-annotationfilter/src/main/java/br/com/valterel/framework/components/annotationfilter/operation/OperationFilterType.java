/*
 * Maps each comparison a ParameterFilter can request to the OperationHelper subclass that builds
 * its criteria predicate and supplies its parameter value. The enum holds only the class, not an
 * instance, so callers must instantiate the helper themselves. The constants fall into three
 * groups: text and set matches with ranges, ordered comparisons, and null or subquery checks.
 */
package br.com.valterel.framework.components.annotationfilter.operation;

import br.com.valterel.framework.components.annotationfilter.operation.helper.BetweenHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.ContainsHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.EndWithHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.EqualsHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.ExistsHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.GreaterOrEqualsThanHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.GreaterThanHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.LessOrEqualsThanHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.LessThanHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.NotContainsHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.NotEqualsHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.NotNullHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.NullHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.OperationHelper;
import br.com.valterel.framework.components.annotationfilter.operation.helper.StartWithHelper;

public enum OperationFilterType {

	START_WITH(StartWithHelper.class), END_WITH(EndWithHelper.class), EQUALS(EqualsHelper.class), NOT_EQUALS(
			NotEqualsHelper.class), CONTAINS(ContainsHelper.class), NOT_CONTAINS(NotContainsHelper.class), BETWEEN(
					BetweenHelper.class),

	GREATER_THAN(GreaterThanHelper.class), GREATER_OR_EQUALS_THAN(GreaterOrEqualsThanHelper.class), LESS_THAN(
			LessThanHelper.class), LESS_OR_EQUALS_THAN(LessOrEqualsThanHelper.class),

	/**
	 * EXISTS behaves differently from the value comparisons: its helper uses the filter value
	 * itself as a Subquery and binds no parameter.
	 */
	IS_NULL(NullHelper.class), IS_NOT_NULL(NotNullHelper.class), EXISTS(ExistsHelper.class),;

	/**
	 * Set once per constant by the constructor; none of the declared constants leaves it null,
	 * since each passes a class literal.
	 */
	private Class<? extends OperationHelper> helperClazz = null;

	private OperationFilterType(Class<? extends OperationHelper> helperClazz) {
		this.helperClazz = helperClazz;
	}

	/**
	 * Returns the class rather than an instance; subclasses call super with an EntityManager, so
	 * the caller must have one ready when creating the helper.
	 */
	public Class<? extends OperationHelper> getHelperClazz() {
		return this.helperClazz;
	}

}
