/*
 * Turns a filter value into a null test on the entity attribute, the mirror of the not-null
 * helper. Boolean true, or any non-Boolean value, asks for null, and Boolean false asks for not
 * null. No parameter is created, so there is no value to supply.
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
 * Operation helper to is null or not null attribute operation
 */
public class NullHelper  extends OperationHelper {

    public NullHelper(EntityManager em) {
        super(em);
    }
    
    @Override
    public Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, Expression<?> atributeEntity, 
            Object valueFilter, Field atributeFilter, Collection<Annotation> attributesAggregators) {
        // Example: true selects rows with a null attribute and false selects rows holding a value;
        // other types skip this block and use the null default.
        if(valueFilter instanceof Boolean){
            if((Boolean) valueFilter){
                return getEntityManager().getCriteriaBuilder().isNull(atributeEntity);
            } else {
                return getEntityManager().getCriteriaBuilder().isNotNull(atributeEntity);
            }
        }
        return getEntityManager().getCriteriaBuilder().isNull(atributeEntity);
    }

    @Override
    public Object getParameterValue(TypedQuery<?> typedQuery, String atributeFilter, String parameterName, 
            Object filter, Collection<Annotation> attributesAggregators) {
        // Returns null because getPredicate creates no parameter.
        return null;
    }
    
}
