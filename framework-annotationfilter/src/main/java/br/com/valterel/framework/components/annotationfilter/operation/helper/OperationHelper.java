/*
 * Defines the contract for operation helpers. A subclass turns a filter field into a criteria
 * predicate through getPredicate and returns a value for that predicate through getParameterValue.
 * The base keeps the entity manager whose criteria builder subclasses use, and by default reads
 * the filter property by name as the parameter value. It also offers a lookup for aggregator
 * annotations such as IgnoreCase.
 */
package br.com.valterel.framework.components.annotationfilter.operation.helper;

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
 * Generic base class to define a helper to operation 
 */
public abstract class OperationHelper {
    
    /**
     * Set once in the constructor and reached by subclasses only through getEntityManager.
     */
    private EntityManager em;
    
    protected OperationHelper(EntityManager em){
        this.em = em;
    }
    
    protected EntityManager getEntityManager(){
        return em;
    }
    
    public abstract Predicate getPredicate(CriteriaQuery<?> query, Path<?> path, 
            Expression<?> atributeEntity, Object valueFilter, Field atributeFilter, 
            Collection<Annotation> attributesAggregators);

    public Object getParameterValue(TypedQuery<?> typedQuery, String atributeFilter, String parameterName, 
            Object filter, Collection<Annotation> attributesAggregators) {
        try {
            // The default value is the raw property read through its getter by name. Each of the
            // three reflection failures is wrapped in ApplyParameterException with the property
            // name in the message.
            return PropertyUtils.getProperty(filter, atributeFilter);
        } catch (IllegalAccessException e) {
            throw new ApplyParameterException("Method '" + atributeFilter + "' not access in filter object.", e);
        } catch (InvocationTargetException e) {
            throw new ApplyParameterException("Error in method '" + atributeFilter + "' of filter object.", e);
        } catch (NoSuchMethodException e) {
            throw new ApplyParameterException("No such method '" + atributeFilter + "' in filter object.", e);
        }
    }
    
    protected boolean containsInstanceOf(Collection<Annotation> attributesAggregators, Class<? extends Annotation> clazz){
        for(Annotation annotation : attributesAggregators){
            // Annotation instances are runtime proxies implementing the annotation interface, so
            // the check uses isAssignableFrom against that interface. An empty collection gives
            // false.
            if(clazz.isAssignableFrom(annotation.getClass())){
                return true;
            }
        }
        return false;
    }
    
}
