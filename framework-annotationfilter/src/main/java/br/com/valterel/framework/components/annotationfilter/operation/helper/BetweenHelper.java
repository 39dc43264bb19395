/*
 * Builds a range predicate from a Between filter value, falling back to a one-sided bound when
 * either end is missing. getPredicate names two parameters after the filter field, with begin and
 * end suffixes. getParameterValue turns each of those names back into a nested property path, so
 * the base class can read the matching value from the filter object.
 */
package br.com.valterel.framework.components.annotationfilter.operation.helper;

import br.com.valterel.framework.components.annotationfilter.types.Between;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.ParameterExpression;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class BetweenHelper extends OperationHelper {

	public BetweenHelper(EntityManager em) {
		super(em);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity,
			Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {

		Between<?> between = (Between) valueFilter;
		// Both parameters take the Java type of the entity attribute, not of the filter field; a
		// field named period yields parameters periodXXXXXbegin and periodXXXXXend typed as that
		// attribute's class.
		ParameterExpression<? extends Comparable> paramBegin = getEntityManager().getCriteriaBuilder().parameter(
				(Class<? extends Comparable>) atributeEntity.getJavaType(),
				atributeFilter.getName().concat("XXXXXbegin"));
		ParameterExpression<? extends Comparable> paramEnd = getEntityManager().getCriteriaBuilder().parameter(
				(Class<? extends Comparable>) atributeEntity.getJavaType(),
				atributeFilter.getName().concat("XXXXXend"));
		// With neither end set the method returns null; with one end set only that bound applies,
		// inclusive like between's own ends, so begin 10 alone gives attribute >= 10.
		if (between.getBegin() == null && between.getEnd() == null) {
			return null;
		} else if (between.getBegin() == null) {
			return getEntityManager().getCriteriaBuilder().lessThanOrEqualTo((Expression) atributeEntity,
					(Expression) paramEnd);
		} else if (between.getEnd() == null) {
			return getEntityManager().getCriteriaBuilder().greaterThanOrEqualTo((Expression) atributeEntity,
					(Expression) paramBegin);
		} else {
			return getEntityManager().getCriteriaBuilder().between((Expression) atributeEntity,
					(Expression) paramBegin, (Expression) paramEnd);
		}
	}

	/**
	 * For the parameter periodXXXXXend the property path passed on is period.end, while the
	 * unchanged name still goes through as parameterName.
	 */
	@Override
	public Object getParameterValue(TypedQuery<?> typedQuery, String atributeFilter, String parameterName, Object filter,
			Collection<Annotation> attributesAggregators) {
		// "XXXXX" stands for the "." of the property path in parameter names
		return super.getParameterValue(typedQuery, parameterName.replaceAll("XXXXX", "."), parameterName, filter,
				attributesAggregators);
	}
}
