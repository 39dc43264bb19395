/*
 * Builds a strict less-than predicate between the entity attribute and a parameter named and typed
 * after the filter field, with the value taken from the inherited getParameterValue.
 */
package br.com.valterel.framework.components.annotationfilter.operation.helper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class LessThanHelper extends OperationHelper {

	public LessThanHelper(EntityManager em) {
		super(em);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity,
			Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {
		Expression<?> parameter = getEntityManager().getCriteriaBuilder().parameter(atributeFilter.getType(),
				atributeFilter.getName());
		// Raw casts meet lessThan's Comparable bound; a filter value of 5 keeps only attributes
		// below 5.
		return getEntityManager().getCriteriaBuilder().lessThan((Expression) atributeEntity,
				(Expression) parameter);
	}
}
