/*
 * Builds a containment predicate whose form follows the filter field's declared type. A collection
 * field gives an IN test, a String field gives a LIKE, optionally case-insensitive, and any other
 * type gives an IN against a set. getParameterValue reads the filter property through
 * commons-beanutils and shapes the value to fit: collections pass through, other non-strings are
 * wrapped in a HashSet, and strings are surrounded by % wildcards.
 */
package br.com.valterel.framework.components.annotationfilter.operation.helper;

import br.com.valterel.framework.components.annotationfilter.annotation.IgnoreCase;
import br.com.valterel.framework.components.annotationfilter.exception.ApplyParameterException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

import org.apache.commons.beanutils.PropertyUtils;

public class ContainsHelper extends OperationHelper {

	public ContainsHelper(EntityManager em) {
		super(em);
	}

	@Override
	public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity,
			Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {

		Expression<?> parameter = getEntityManager().getCriteriaBuilder().parameter(atributeFilter.getType(),
				atributeFilter.getName());

		// For a collection field the test is the entity attribute IN the bound collection, using
		// the parameter typed as that field.
		if (Collection.class.isAssignableFrom(atributeFilter.getType())) {

			return getEntityManager().getCriteriaBuilder().<Object>in(atributeEntity).value(parameter);
		}

		if (String.class.isAssignableFrom(atributeFilter.getType())) {
			// Lowering both sides makes an attribute of Abc and a pattern of %AB% compare as abc
			// and %ab%, so they match.
			if (containsInstanceOf(attributesAggregators, IgnoreCase.class)) {
				atributeEntity = getEntityManager().getCriteriaBuilder().lower((Expression<String>) atributeEntity);
				parameter = getEntityManager().getCriteriaBuilder().lower((Expression<String>) parameter);
			}

			return getEntityManager().getCriteriaBuilder().like((Expression<String>) atributeEntity,
					(Expression<String>) parameter);
		}

		// Other types rebind the same parameter name typed as Collection, so the single value that
		// getParameterValue wraps into a set fits the IN list.
		parameter = getEntityManager().getCriteriaBuilder().parameter(Collection.class, atributeFilter.getName());
		return getEntityManager().getCriteriaBuilder().<Object>in(atributeEntity).value(parameter);
	}

	@Override
	public Object getParameterValue(TypedQuery<?> typedQuery, String atributeFilter, String parameterName, Object filter,
			Collection<Annotation> attributesAggregators) {
		try {

			Object valueFilter = PropertyUtils.getProperty(filter, atributeFilter);

			if (valueFilter instanceof Collection) {
				return valueFilter;
			}

			// A value that is neither a collection nor a string, for example 5, becomes the
			// one-element set {5}.
			if (!(valueFilter instanceof String)) {
				HashSet<Object> set = new HashSet<Object>();
				set.add(valueFilter);
				return set;
			}

			// A string such as abc becomes %abc%, matching it anywhere in the attribute.
			return new StringBuilder("%").append(valueFilter.toString()).append("%").toString();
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
