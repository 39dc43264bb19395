/*
 * Wraps a subquery supplied as the filter value in an EXISTS predicate. No query parameter is
 * created, so getParameterValue has nothing to supply and returns null.
 */
package br.com.valterel.framework.components.annotationfilter.operation.helper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Subquery;

public class ExistsHelper extends OperationHelper {

	public ExistsHelper(EntityManager em) {
		super(em);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity,
			Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {
		// valueFilter must already be a Subquery; any other type fails this cast with a
		// ClassCastException.
		return getEntityManager().getCriteriaBuilder().exists((Subquery<Object>) valueFilter);
	}

	@Override
	public Object getParameterValue(TypedQuery<?> typedQuery, String atributeFilter, String parameterName, Object filter,
			Collection<Annotation> attributesAggregators) {
		return null;
	}
}
