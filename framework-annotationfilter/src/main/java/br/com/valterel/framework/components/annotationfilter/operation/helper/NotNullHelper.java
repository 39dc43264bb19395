/*
 * Turns a filter value into a null test on the entity attribute. Boolean true, or any non-Boolean
 * value, asks for not null, and Boolean false asks for null. The predicate uses no parameter, so
 * getParameterValue has nothing to supply.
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

/**
 * Operation helper to is not null or null attribute operation
 */
public class NotNullHelper extends OperationHelper {

    public NotNullHelper(EntityManager em) {
        super(em);
    }
    
    @Override
    public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity, 
            Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {
        // Example: a filter field set to false selects rows whose attribute is null, while a
        // non-Boolean value skips this block and falls to the not-null default.
        if(valueFilter instanceof Boolean){
            if((Boolean) valueFilter){
                return getEntityManager().getCriteriaBuilder().isNotNull(atributeEntity);
            } else {
                return getEntityManager().getCriteriaBuilder().isNull(atributeEntity);
            }
        }
        return getEntityManager().getCriteriaBuilder().isNotNull(atributeEntity);
    }

    @Override
    public Object getParameterValue(TypedQuery<?> typedQuery, String atributeFilter, String parameterName, 
            Object filter, Collection<Annotation> attributesAggregators) {
        // Returns null because the predicate built above creates no parameter.
        return null;
    }
    
}
