/*
 * Builds a negated match predicate for a filter attribute. A collection filter field produces a
 * NOT IN test. Any other field produces a NOT LIKE test against the filter value wrapped in
 * wildcards. getPredicate creates a parameter named after the filter field, and getParameterValue
 * returns the value for it: the collection unchanged, or the text as a contains pattern.
 * IgnoreCase lowercases both sides for string values.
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

/**
 * Operation helper to not contains operation
 */
public class NotContainsHelper extends OperationHelper {

    public NotContainsHelper(EntityManager em) {
        super(em);
    }
    
    @Override
    public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity, 
            Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {
        // The parameter takes the filter field's declared type and name, so a value bound to it
        // must fit that type; for a collection field it carries the whole set of excluded values.
        Expression<?> parameter = getEntityManager().getCriteriaBuilder().parameter(
                atributeFilter.getType(), atributeFilter.getName());
        // Collection fields return here, before the string check, so IgnoreCase has no effect on
        // the NOT IN form.
        if(Collection.class.isAssignableFrom(atributeFilter.getType())){
            return getEntityManager().getCriteriaBuilder().<Object>in(atributeEntity).value(parameter).not();
        }
        // valueFilter must be non-null here, because its class is read to decide whether
        // lowercasing applies.
        if(String.class.isAssignableFrom(valueFilter.getClass())){
            if(containsInstanceOf(attributesAggregators, IgnoreCase.class)){
                atributeEntity = getEntityManager().getCriteriaBuilder().lower((Expression<String>) atributeEntity);
                parameter = getEntityManager().getCriteriaBuilder().lower((Expression<String>) parameter);
            }
        }
        return getEntityManager().getCriteriaBuilder().notLike((Expression<String>) atributeEntity, (Expression<String>) parameter);
    }

    @Override
    public Object getParameterValue(TypedQuery<?> typedQuery, String atributeFilter, String parameterName, 
            Object filter, Collection<Annotation> attributesAggregators) {
        try {
            Object valueFilter = PropertyUtils.getProperty(filter, atributeFilter);
            // A collection is returned as is, so it fits the NOT IN parameter instead of being
            // turned into text with wildcards.
            if(valueFilter instanceof Collection) {
                return valueFilter;
            }
            // Any other value becomes a contains pattern through toString. For example, abc gives
            // %abc%, so NOT LIKE excludes rows whose attribute holds abc anywhere.
            return "%" + valueFilter.toString() + "%";
        } catch (IllegalAccessException e) {
            throw new ApplyParameterException("Method '" + atributeFilter + "' not access in filter object.", e);
        } catch (InvocationTargetException e) {
            throw new ApplyParameterException("Error in method '" + atributeFilter + "' of filter object.", e);
        } catch (NoSuchMethodException e) {
            throw new ApplyParameterException("No such method '" + atributeFilter + "' in filter object.", e);
        }
    }
    
}
