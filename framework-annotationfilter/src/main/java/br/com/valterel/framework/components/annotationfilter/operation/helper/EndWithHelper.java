/*
 * Builds a LIKE predicate that matches entity values ending with the filter value. getPredicate
 * binds a parameter named after the filter field and lowers both sides when IgnoreCase is among
 * the aggregators. getParameterValue supplies the pattern by reading the filter property through
 * commons-beanutils and prefixing it with a % wildcard.
 */
package br.com.valterel.framework.components.annotationfilter.operation.helper;

import br.com.valterel.framework.components.annotationfilter.annotation.IgnoreCase;
import br.com.valterel.framework.components.annotationfilter.exception.ApplyParameterException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

import org.apache.commons.beanutils.PropertyUtils;

public class EndWithHelper extends OperationHelper {

	public EndWithHelper(EntityManager em) {
		super(em);
	}

	@Override
	public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity,
			Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {
		Expression<?> parameter = getEntityManager().getCriteriaBuilder().parameter(atributeFilter.getType(),
				atributeFilter.getName());
		// The lowering check reads valueFilter's runtime class, so valueFilter must be non-null
		// here; for non-strings the LIKE is still built, just without lower().
		if (String.class.isAssignableFrom(valueFilter.getClass())) {
			if (containsInstanceOf(attributesAggregators, IgnoreCase.class)) {
				atributeEntity = getEntityManager().getCriteriaBuilder().lower((Expression<String>) atributeEntity);
				parameter = getEntityManager().getCriteriaBuilder().lower((Expression<String>) parameter);
			}
		}

		return getEntityManager().getCriteriaBuilder().like((Expression<String>) atributeEntity,
				(Expression<String>) parameter);
	}

	@Override
	public Object getParameterValue(TypedQuery<?> typedQuery, String atributeFilter, String parameterName, Object filter,
			Collection<Annotation> attributesAggregators) {
		try {

			// A property value of ABC gives the pattern %ABC; with IgnoreCase both it and the
			// attribute are lowered in the query, so an entity value of xabc matches.
			return new StringBuilder("%").append(PropertyUtils.getProperty(filter, atributeFilter)).toString();
		} catch (IllegalAccessException e) {
			throw new ApplyParameterException(
					new StringBuilder("Method '").append(atributeFilter).append("' not access in filter object.")
							.toString(),
					e);
		} catch (InvocationTargetException e) {
			throw new ApplyParameterException(
					new StringBuilder("Error in method '").append(atributeFilter).append("' of filter object.")
							.toString(),
					e);
		} catch (NoSuchMethodException e) {
			throw new ApplyParameterException(new StringBuilder("No such method '").append(atributeFilter)
					.append("' in filter object.").toString(), e);
		}
	}
}
