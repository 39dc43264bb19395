/*
 * Builds an equality predicate between the entity attribute and a parameter named and typed after
 * the filter field. It does not override getParameterValue, so the parameter's value comes from
 * the inherited OperationHelper implementation.
 */
package br.com.valterel.framework.components.annotationfilter.operation.helper;

import br.com.valterel.framework.components.annotationfilter.annotation.IgnoreCase;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class EqualsHelper extends OperationHelper {

	public EqualsHelper(EntityManager em) {
		super(em);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity,
			Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {
		Expression<?> parameter = getEntityManager().getCriteriaBuilder().parameter(atributeFilter.getType(),
				atributeFilter.getName());
		// Case folding applies only when the runtime filter value is a String and IgnoreCase is
		// present; valueFilter must be non-null, since its class is read.
		if (String.class.isAssignableFrom(valueFilter.getClass())) {
			if (containsInstanceOf(attributesAggregators, IgnoreCase.class)) {
				atributeEntity = getEntityManager().getCriteriaBuilder().lower((Expression<String>) atributeEntity);
				parameter = getEntityManager().getCriteriaBuilder().lower((Expression<String>) parameter);
			}
		}

		return getEntityManager().getCriteriaBuilder().equal(atributeEntity, parameter);
	}
}
