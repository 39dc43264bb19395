package br.com.valterel.framework.components.annotationfilter;

import br.com.valterel.framework.components.annotationfilter.annotation.AttributeAgregatorFilter;
import br.com.valterel.framework.components.annotationfilter.annotation.CustomParameterFilter;
import br.com.valterel.framework.components.annotationfilter.annotation.JoinType;
import br.com.valterel.framework.components.annotationfilter.annotation.OrderBy;
import br.com.valterel.framework.components.annotationfilter.annotation.ParameterFilter;
import br.com.valterel.framework.components.annotationfilter.exception.FindParameterException;
import br.com.valterel.framework.components.annotationfilter.exception.InstantiationHelperException;
import br.com.valterel.framework.components.annotationfilter.operation.helper.OperationHelper;
import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.exception.reflection.ReflectionException;
import br.com.valterel.framework.util.JPAUtil;
import br.com.valterel.framework.util.ReflectionUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.Parameter;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Classe utilitaria usada pelo componente que possibilita a criacao de filtros nas consultas feitas no banco.
 */
public final class AnnotationFilterUtil {
	
	private static Logger LOG = Logger.getLogger(AnnotationFilterUtil.class.getName());
	
	private Class<? extends Object> clazzEntity;
	
	/**
	 * Each instance serves one entity class; getInstance returns a new one on every call.
	 */
	private AnnotationFilterUtil(Class<? extends Object> clazzEntity){
		this.clazzEntity = clazzEntity;
	}
	
	/**
	 * Cria uma nova instancia caso seja necessario utilizar a classe util.
	 * <br/><br/><p><b>Exemplo</b>:</p>
	 * <i>AnnotationFilterUtil.getInstance(clazz) - onde o clazz é a classe da entidade utilizada nas operacoes</i>
	 * @param clazzEntity Classe utilizada nas operacoes
	 * @return Nova instancia da classe
	 */
	public static AnnotationFilterUtil getInstance(Class<? extends Object> clazzEntity){
		return new AnnotationFilterUtil(clazzEntity);
	}
	
	/**
	 * Metodo usado para criar uma query que retorna todos os registros da tabela referente a entidade informada na inicializacao.
	 * 
	 * @param em EntityManager usado para acesso ao banco de dados
	 * @return Retorna um query do tipo Entity sem nenhuma clausula
	 */
	public <Entity> TypedQuery<Entity> createTypedQueryFull(EntityManager em){
		CriteriaBuilder builder = em.getCriteriaBuilder();
        // There is no where and no order by, so this returns every row in whatever order the
        // database gives.
        CriteriaQuery<Entity> criteria = builder.createQuery((Class<Entity>)getEntityClazz());
        criteria.from(getEntityClazz());
        
        return em.createQuery(criteria);
	}
	
	/**
	 * Cria um query usada para realizar uma contagem total dos registros presentes na tabela relacionada com a entidade.
	 * 
	 * @param em EntityManager usado para acesso ao banco de dados
	 * @return Retorna um query que ira retornar um num inteiro de tipo Long
	 */
	public TypedQuery<Long> createTypedQueryCountFull(EntityManager em){
		CriteriaBuilder builder = em.getCriteriaBuilder();
        CriteriaQuery<Long> criteria = builder.createQuery(Long.class);
        Root<?> rootFrom = criteria.from(getEntityClazz());
        criteria.select(builder.count(rootFrom));
        
        return em.createQuery(criteria);
	}
	
	/**
	 * Este metodo ira retornar um query criada de acordo com os filtros que serao informados no objeto filter.
	 * 
	 * @param em EntityManager usado para realizar o acesso ao banco de dados
	 * @param filter Objeto contendo os atributos utilizados na criacao da query
	 * @return Retorna uma query do tipo Entity
	 */
	public <Entity> TypedQuery<Entity> createTypedQuery(EntityManager em, Object filter){
		CriteriaBuilder builder = em.getCriteriaBuilder();
        CriteriaQuery<Entity> criteria = builder.createQuery((Class<Entity>)getEntityClazz());
        Root<?> rootFrom = criteria.from(getEntityClazz());
        
        // Each qualifying filter field adds at most one predicate, and where combines them all
        // with AND.
        Collection<? extends Expression<? extends Object>> predicates = getPredicates(em, criteria, rootFrom, filter);
        
        if (!predicates.isEmpty()) {
        	criteria.where(predicates.toArray(new Predicate[0]));
        }
        
        // Order comes from the @OrderBy annotations of the filter class; an empty list leaves the
        // rows unordered.
        criteria.orderBy(getOrders(builder, rootFrom, filter));
        
        TypedQuery<Entity> query = em.createQuery(criteria);
        
        // Values can only be bound once the TypedQuery exists. With no predicates the helpers
        // declared no parameters, so there is nothing to bind.
        if (!predicates.isEmpty()) {
        	addParameterValue(em, query, filter);	
        }
        
        return query; 
	}
	
	/**
	 * Cria um query usada para realizar uma contagem total dos registros presentes na tabela relacionada com a entidade e filtros da consulta
	 * 
	 * @param em EntityManager usado para acesso ao banco de dados
	 * @param filter Objeto contendo os atributos utilizados na criacao da query
	 * @return Retorna um query que ira retornar um num inteiro de tipo Long
	 */
	public TypedQuery<Long> createTypedQueryCount(EntityManager em, Object filter){
		CriteriaBuilder builder = em.getCriteriaBuilder();
        CriteriaQuery<Long> criteria = builder.createQuery(Long.class);
        Root<?> rootFrom = criteria.from(getEntityClazz());
        criteria.select(builder.count(rootFrom));
        
        // Uses the same predicates and parameters as createTypedQuery, so the count matches the
        // filtered rows. There is no order by, since it would not change a count.
        Collection<? extends Expression<? extends Object>> predicates = getPredicates(em, criteria, rootFrom, filter);
        
        if (!predicates.isEmpty()) {
        	criteria.where(predicates.toArray(new Predicate[0]));
        }
        
        TypedQuery<Long> query = em.createQuery(criteria);
        
        if (!predicates.isEmpty()) {
        	addParameterValue(em, query, filter);	
        }
        
        return query;
	}
	
	/**
	 * Efetua a consulta no banco com de acordo com os parametros informados no filtro.
	 * 
	 * @param em EntityManager usado para acesso ao banco de dados
	 * @param filter Objeto contendo os atributos utilizados na criacao da query
	 * @return Retorna uma lista de entidades de acordo com os parametros informados
	 */
	public <Entity> List<Entity> getEntitiesByFilter(EntityManager em, Object filter){
		return (List<Entity>) createTypedQuery(em, filter).getResultList();
	}
	
	/**
	 * Efetua a consulta paginada do banco com de acordo com os parametros informados no filtro.
	 * 
	 * @param em EntityManager usado para acesso ao banco de dados
	 * @param page Usado para paginacao da consulta
	 * @param filter Objeto contendo os atributos utilizados na criacao da query
	 * @return Retorna o resultado da consulta no formato de entidades paginadas
	 */
	public <Entity> PagedResult<Entity> getEntitiesPagedByFilter(EntityManager em, Page page, Object filter){
		// The count runs as its own query before the page query, so rows changed in between can
		// make the total disagree with the page.
		TypedQuery<Long> typedQuery = createTypedQueryCount(em, filter);
		Long totalResult = typedQuery.getSingleResult();
		
		// Pages are numbered from 1: page 1 starts at row 0, and page 3 with 10 per page starts at
		// row 20. Page 0 or lower gives a negative start, which setFirstResult rejects with
		// IllegalArgumentException.
		int firstRecord = page.getNumPage().equals(1) ? 0 : ((page.getNumPage() - 1) * page.getNumRecordsPerPage());
		
		TypedQuery<Entity> typedQueryEntities = createTypedQuery(em, filter);

		typedQueryEntities.setFirstResult(firstRecord);
		typedQueryEntities.setMaxResults(page.getNumRecordsPerPage());
		
		return new PagedResult(page, typedQueryEntities.getResultList(), totalResult);
	}
	
	/**
	 * Retorna todos os registros da tabela referente a entidade da consulta atual.
	 * 
	 * @param em EntityManager usado para acesso ao banco de dados
	 * @return Retorna todos os registros de acordo com a entidade informada na inicializacao
	 */
	public <Entity> List<Entity> getEntities(EntityManager em){
		return this.<Entity>createTypedQueryFull(em).getResultList();
	}
	
	/**
	 * Retorna todos os registros da tabela referente a entidade da consulta atual no formato de resultado paginado.
	 * 
	 * @param em EntityManager usado para acesso ao banco de dados
	 * @param page Usado para paginacao da consulta
	 * @return Retorna todos os registros de acordo com a entidade informada na inicializacao no formato de resultado paginado 
	 */
	public <Entity> PagedResult<Entity> getEntitiesPaged(EntityManager em, Page page){
		TypedQuery<Long> typedQuery = createTypedQueryCountFull(em);
		Long totalResult = typedQuery.getSingleResult();
		
		int firstRecord = page.getNumPage().equals(1) ? 0 : ((page.getNumPage() - 1) * page.getNumRecordsPerPage());
		
		TypedQuery<Entity> typedQueryEntities = createTypedQueryFull(em);

		typedQueryEntities.setFirstResult(firstRecord);
		typedQueryEntities.setMaxResults(page.getNumRecordsPerPage());
		
		return new PagedResult(page, typedQueryEntities.getResultList(), totalResult);
	}
	
	/**
	 * Retorna a entidade persistida no banco de acordo com a chave primaria informada na entidade.
	 * 
	 * @param em EntityManager usado para acesso ao banco de dados
	 * @param entity Entidade que contenha a chave primaria
	 * @return Uma entidade persistida caso encontre um registro relacionado a chave
	 */
	public <Entity> Entity getEntityByIdentifier(EntityManager em, Entity entity){
		// em.find returns null when no row has the key taken from the given entity.
		return em.find((Class<Entity>)getEntityClazz(), JPAUtil.getKeyEntity(entity));
	}
	
	private Collection<Field> getAtributesFilter(Object filter){
		Collection<Field> colectionAtributeFilter = new ArrayList<Field>();
		
		Class<?> clazz = filter.getClass();
		
		while (!Object.class.equals(clazz)) {
			for(Field field : clazz.getDeclaredFields()){
				try {
					if((field.isAnnotationPresent(ParameterFilter.class) || field.isAnnotationPresent(CustomParameterFilter.class)) && PropertyUtils.getProperty(filter, field.getName()) != null && 
							(!(field.getType().equals(String.class)) || !PropertyUtils.getProperty(filter, field.getName()).toString().trim().isEmpty())){
						colectionAtributeFilter.add(field);
					}
				} catch (IllegalAccessException e) {
					throw new FindParameterException("Method '"+field.getName()+"' not access in filter object.", e);
				} catch (InvocationTargetException e) {
					throw new FindParameterException("Error in method '"+field.getName()+"' of filter object.", e);
				} catch (NoSuchMethodException e) {
					throw new FindParameterException("No such method '"+field.getName()+"' in filter object.", e);
				}
			}
			clazz = clazz.getSuperclass();
		}
		
		return colectionAtributeFilter;
	}
	
	private Collection<Annotation> getAtributesAggregators(Field field){
		Collection<Annotation> atributesAggregators = new ArrayList<Annotation>();
		
		for(Annotation annotation : field.getAnnotations()){
			if(annotation.annotationType().isAnnotationPresent(AttributeAgregatorFilter.class)){
				atributesAggregators.add(annotation);
			}
		}
		
		return atributesAggregators;
	}

	private List<Order> getOrders(CriteriaBuilder criteriaBuilder, Root<?> root, Object filter){
		OrderBy orderBy = filter.getClass().getAnnotation(OrderBy.class);
		OrderBy.OrdersBy ordersBy  = filter.getClass().getAnnotation(OrderBy.OrdersBy.class);
		List<Order> orders = new ArrayList<Order>();

		if(orderBy != null || ordersBy != null){

			try {
				Object orderSelected = PropertyUtils.getProperty(filter, "order");

				if(orderSelected instanceof String){
					
					if(orderBy != null && orderBy.name().equals(orderSelected)){
						for(String collumn : orderBy.collumns()){
							Object o = root;
							// Dotted columns are walked with Path.get, so "application.name"
							// becomes root.get("application").get("name"), with no explicit join.
							for(String coll : collumn.split("\\.")){
								o = ((Path<?>)o).get(coll);
							}
							orders.add(orderBy.ascending() ? criteriaBuilder.asc((Expression<?>) o) : criteriaBuilder.desc((Expression<?>) o));
						}
					}else if(ordersBy != null){
						for(OrderBy by : ordersBy.value()){	
							if(by.name().equals(orderSelected)){
								for(String collumn : by.collumns()){
									Object o = root;
									for(String coll : collumn.split("\\.")){
										o = ((Path<?>)o).get(coll);
									}
									orders.add(by.ascending() ? criteriaBuilder.asc((Expression<?>) o) : criteriaBuilder.desc((Expression<?>) o));
								}
							}
						}
					}

				}else{
					// A null "order" also lands here, since null is not a String, so a filter with
					// nothing selected logs this on every query.
					LOG.warning("Ignored get attribute 'order' in class " + filter.getClass().getName() + " - Error message: attribute is not of type string.");
				}

			} catch (IllegalAccessException e) {
				LOG.warning("Ignored get attribute 'order' in class " + filter.getClass().getName() + " - Error message: " + e.getMessage());
			} catch (InvocationTargetException e) {
				LOG.warning("Ignored get attribute 'order' in class " + filter.getClass().getName() + " - Error message: " + e.getMessage());
			} catch (NoSuchMethodException e) {}

			// Reached when "order" is missing, null, not a String, or names no entry. The entries
			// named "default" are then used the same way.
			if(orders.isEmpty()){

				if(orderBy != null && orderBy.name().equals("default")){
					for(String collumn : orderBy.collumns()){
						Object o = root;
						for(String coll : collumn.split("\\.")){
							o = ((Path<?>)o).get(coll);
						}
						orders.add(orderBy.ascending() ? criteriaBuilder.asc((Expression<?>) o) : criteriaBuilder.desc((Expression<?>) o));
					}
				}else if(ordersBy != null){
					for(OrderBy by : ordersBy.value()){	
						if(by.name().equals("default")){
							for(String collumn : by.collumns()){
								Object o = root;
								for(String coll : collumn.split("\\.")){
									o = ((Path<?>)o).get(coll);
								}
								orders.add(by.ascending() ? criteriaBuilder.asc((Expression<?>) o) : criteriaBuilder.desc((Expression<?>) o));
							}
						}
					}
				}
			}
		}

		return orders;
	}
	
	@SuppressWarnings("unchecked")
	private Collection<Expression<? extends Object>> getPredicates(EntityManager em, CriteriaQuery<?> query, Root<?> root, Object filter){
		Collection<Expression<? extends Object>> collectionPredicate = new ArrayList<Expression<? extends Object>>();
		String attributeEntity;
		Class<? extends OperationHelper> helperClazz;
		
		for (Field atributeFilter : getAtributesFilter(filter)) {
			Object o = root;
			
			ParameterFilter parameterAnnotationFilter = atributeFilter.getAnnotation(ParameterFilter.class);
			
			if(parameterAnnotationFilter != null){
				helperClazz = parameterAnnotationFilter.operationType().getHelperClazz();
				attributeEntity = StringUtils.isNotEmpty(parameterAnnotationFilter.propertyName()) ? parameterAnnotationFilter.propertyName() : atributeFilter.getName();
			}else{
				CustomParameterFilter customParameterAnnotationFilter = atributeFilter.getAnnotation(CustomParameterFilter.class);
				helperClazz = customParameterAnnotationFilter.helperClazz();
				attributeEntity = StringUtils.isNotEmpty(customParameterAnnotationFilter.propertyName()) ? customParameterAnnotationFilter.propertyName() : atributeFilter.getName();
			}
			
			Collection<Annotation> attributesAggregators = getAtributesAggregators(atributeFilter);
			
			OperationHelper helper;
			
			try {
				helper = helperClazz.getConstructor(EntityManager.class).newInstance(em);
			} catch (SecurityException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (IllegalArgumentException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (NoSuchMethodException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (InstantiationException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (IllegalAccessException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (InvocationTargetException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			}
			
			// For a dotted path, every segment but the last is walked here, and the last is read
			// with get below. A segment is followed with get rather than a join in several cases:
			// the first or current segment is an @Id or @EmbeddedId field, the current path is an
			// @Embeddable under an @EmbeddedId, or the segment's type is @Embeddable. Otherwise it
			// is joined, using the type from @JoinType on the filter field or the JPA default
			// inner join.
			if(attributeEntity.indexOf(".") != -1){
				String [] attributes = attributeEntity.split("\\.");

				for(int index = 0 ; index < attributes.length - 1 ; index++){
					try {
						if(!ReflectionUtil.getDeclaredField(root.getJavaType(), attributes[0]).isAnnotationPresent(EmbeddedId.class) &&
								!ReflectionUtil.getDeclaredField(((Path<?>)o).getJavaType(), attributes[index]).isAnnotationPresent(EmbeddedId.class)){
							if(!ReflectionUtil.getDeclaredField(root.getJavaType(), attributes[0]).isAnnotationPresent(Id.class) &&
									!ReflectionUtil.getDeclaredField(((Path<?>)o).getJavaType(), attributes[index]).isAnnotationPresent(Id.class)){
								if(((Path<?>)o).getJavaType().isAnnotationPresent(Embeddable.class) && ((Path<?>)o).getParentPath().getJavaType().getDeclaredField(attributes[index-1]).isAnnotationPresent(EmbeddedId.class)){
									o = ((Path<?>)o).get(attributes[index]);
								}else{
									if(ReflectionUtil.getDeclaredField(((Path<?>)o).getJavaType(), attributes[index]).getType().isAnnotationPresent(Embeddable.class)){
										o = ((Path<?>)o).get(attributes[index]);
									}else{
										JoinType joinType = atributeFilter.getAnnotation(JoinType.class);	

										if(joinType == null){
											// Each filter field creates its own joins, so two
											// fields over the same relation join it twice.
											o = o == root ? root.join(attributes[index]) : ((Join<?, ?>) o).join(attributes[index]); 
										}else{
											o = o == root ? root.join(attributes[index], joinType.value()) : ((Join<?, ?>) o).join(attributes[index], joinType.value());
										}
									}
								}
							}else{
								o = ((Path<?>)o).get(attributes[index]);
							}
						}else{
							o = ((Path<?>)o).get(attributes[index]);
						}
					} catch (NoSuchFieldException e) {
						// The message quotes the path from the dot after the failing index: for
						// "a.b.c" at index 0 it shows ".b.c".
						throw new ReflectionException("Erro in get field \""+attributeEntity.substring(StringUtils.ordinalIndexOf(attributeEntity, ".", index+1))+"\" of \""+attributeEntity+"\" in " + root.getJavaType().getName(), e);
					} catch (SecurityException e) {
						throw new ReflectionException("Erro in get field \""+attributeEntity.substring(StringUtils.ordinalIndexOf(attributeEntity, ".", index+1))+"\" of \""+attributeEntity+"\" in " + root.getJavaType().getName(), e);
					}
				}

				attributeEntity = attributes[attributes.length - 1];				
			}

			Expression<?> currentAttributeFilter = ((Path<?>)o).get(attributeEntity);
			
			Predicate predicate;
		
			try {
				// The value passed is the getter's result. A null predicate from the helper means
				// the field adds no condition.
				predicate = helper.getPredicate(query, (Path<?>)o, currentAttributeFilter, PropertyUtils.getProperty(filter, atributeFilter.getName()), atributeFilter, attributesAggregators);
			} catch (IllegalAccessException e) {
				throw new FindParameterException("Method '"+atributeFilter.getName()+"' not access in filter object.", e);
			} catch (InvocationTargetException e) {
				throw new FindParameterException("Error in method '"+atributeFilter.getName()+"' of filter object.", e);
			} catch (NoSuchMethodException e) {
				throw new FindParameterException("No such method '"+atributeFilter.getName()+"' in filter object.", e);
			}
			
			if(predicate != null){
				collectionPredicate.add(predicate);
			}
		}
		
		return collectionPredicate;
	}
	
	@SuppressWarnings("unchecked")
	protected boolean containsInstanceOf(Collection<Annotation> attributesAggregators, Class<? extends Annotation> clazz){
		for(Annotation annotation : attributesAggregators){
			// An annotation object implements its annotation interface, so this matches on
			// annotation type.
			if(clazz.isAssignableFrom(annotation.getClass())){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Binds every parameter the query declares. Each parameter name maps back to a filter field,
	 * so "periodXXXXXbegin" maps to field "period". That field's annotation selects the same
	 * helper class as in getPredicates, which supplies the value. The helper is a new instance
	 * here, so nothing carries over from getPredicate.
	 */
	private void addParameterValue(EntityManager em, TypedQuery<?> typedQuery, Object filter){
		
		for(Parameter<?> parameter : typedQuery.getParameters()){
			Field atributeFilter;
			
			// the filter attribute name is the part of the parameter name before the "XXXXX" separator, if any
			int index = parameter.getName().indexOf("XXXXX");
			
			try {
				
				if(index < 0){
					atributeFilter = ReflectionUtil.getDeclaredField(filter.getClass(), parameter.getName());	
				}else{
					atributeFilter = ReflectionUtil.getDeclaredField(filter.getClass(), parameter.getName().substring(0, index));
				}
				
			} catch (NoSuchFieldException e) {
				throw new FindParameterException("Method '"+parameter.getName()+"' not access in filter object.", e);
			} catch (SecurityException e) {
				throw new FindParameterException("Method '"+parameter.getName()+"' not access in filter object.", e);
			}
				
			ParameterFilter parameterAnnotationFilter = atributeFilter.getAnnotation(ParameterFilter.class);
			Class<? extends OperationHelper> helperClazz;
			
			if(parameterAnnotationFilter != null){
				helperClazz = parameterAnnotationFilter.operationType().getHelperClazz();
			}else{
				helperClazz = atributeFilter.getAnnotation(CustomParameterFilter.class).helperClazz();
			}
			
			Collection<Annotation> attributesAggregators = getAtributesAggregators(atributeFilter);
			
			OperationHelper helper;
			
			try {
				helper = helperClazz.getConstructor(EntityManager.class).newInstance(em);
			} catch (SecurityException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (IllegalArgumentException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (NoSuchMethodException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (InstantiationException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (IllegalAccessException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			} catch (InvocationTargetException e) {
				throw new InstantiationHelperException("Error in the instatiation helper '" + helperClazz.getName() + "'", e);
			}
			
			Object valueFilterCurrent = helper.getParameterValue(typedQuery, atributeFilter.getName(), parameter.getName(), filter, attributesAggregators);
			
			// A null value leaves the parameter unbound.
			if(valueFilterCurrent != null){
				typedQuery.setParameter(parameter.getName(), valueFilterCurrent);
			}
		}
	}
	
	private Class<? extends Object> getEntityClazz(){
		return clazzEntity;
	}
}
