package br.com.valterel.framework.util;

import br.com.valterel.framework.exception.reflection.GetPropertyException;
import br.com.valterel.framework.exception.reflection.NotFoundPropertyException;
import br.com.valterel.framework.exception.reflection.SetPropertyException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import javax.persistence.EmbeddedId;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Id;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Key access goes through bean getters and setters named after the annotated field.
 */
public final class JPAUtil
{
 
 /**
  * Obtem o {@link Field} que possui a anotação javax.persistence.Id ou javax.persistence.EmbeddedId no {@link Class} passado.
  * Caso não exista a anotação, o método verifica se a super classe possui. Caso querdo tente
  * obter a anotação o {@link Class} passado como parâmetro passo a ser a super classe.
  * 
  * @param {@link Class}
  * @return {@link Field}
  */
 public static Field getFieldKey(Class<? extends Object> clazz)
 {
  // Covers private fields, but only those declared on this exact class.
  Field[] fields = clazz.getDeclaredFields();
  for (Field field : fields)
  {
   // The first match wins; a class with both annotations returns whichever field is listed first.
   if (field.isAnnotationPresent(Id.class) || field.isAnnotationPresent(EmbeddedId.class))
   {
    return field;
   }
  }

  // Walks up one level at a time and stops when the direct superclass is Object.
  if (!Object.class.equals(clazz.getSuperclass()))
  {
   return getFieldKey(clazz.getSuperclass());
  }

  // Null means no key field in the whole hierarchy; the callers below turn this into
  // NotFoundPropertyException.
  return null;
 }

 /**
  * Obtem o valor do {@link Field} que possui a anotação javax.persistence.Id do {@link Object} passado.
  * 
  * @param {@link Object}
  * @return {@link Object}
  */
 public static Object getKeyEntity(Object model)
 {
  // A null model fails here with NullPointerException.
  Field field = getFieldKey(model.getClass());

  if (field != null)
  {
   try
   {
    // Reads through the getter, so the entity needs a public accessor matching the field name.
    return PropertyUtils.getProperty(model, field.getName());
   }
   catch (IllegalAccessException e)
   {
    throw new GetPropertyException("Error in get identifier of " + model.getClass().getSimpleName(), e);
   }
   catch (InvocationTargetException e)
   {
    throw new GetPropertyException("Error in get identifier of " + model.getClass().getSimpleName(), e);
   }
   catch (NoSuchMethodException e)
   {
    throw new GetPropertyException("Error in get identifier of " + model.getClass().getSimpleName(), e);
   }
  }
  else
  {
   throw new NotFoundPropertyException("No such filed in " + model.getClass().getSimpleName() + " with annotation javax.persistence.Id or javax.persistence.EmbeddedId.");
  }
 }

 /**
  * Atribui o valor ao {@link Field} que possui a anotação javax.persistence.Id do {@link Object} passado.
  * 
  * @param {@link Object}
  * @param {@link Object}
  * 
  */
 public static void setKeyEntity(Object model, Object value)
 {
  Field field = getFieldKey(model.getClass());

  if (field != null)
  {
   try
   {
    // Writes through the setter; a key field without a public setter ends in SetPropertyException.
    PropertyUtils.setProperty(model, field.getName(), value);
   }
   catch (IllegalAccessException e)
   {
    throw new SetPropertyException("Error in set identifier of " + model.getClass().getSimpleName(), e);
   }
   catch (InvocationTargetException e)
   {
    throw new SetPropertyException("Error in set identifier of " + model.getClass().getSimpleName(), e);
   }
   catch (NoSuchMethodException e)
   {
    throw new SetPropertyException("Error in set identifier of " + model.getClass().getSimpleName(), e);
   }
  }
  else
  {
   throw new NotFoundPropertyException("No such filed in " + model.getClass().getSimpleName() + " with annotation javax.persistence.Id or javax.persistence.EmbeddedId.");
  }
 }

 /**
  * Verifica se algum {@link Field} do {@link Class} ou de suas super classes possui a anotação javax.persistence.EmbeddedId.
  * 
  * @param {@link Class}
  * @return {@link Boolean}
  */
 public static Boolean isEmbeddedKey(Class<? extends Object> clazz)
 {
  // Only EmbeddedId counts; a plain Id field gives FALSE.
  Field[] fields = clazz.getDeclaredFields();
  for (Field field : fields)
  {
   if (field.isAnnotationPresent(EmbeddedId.class))
   {
    return Boolean.TRUE;
   }
  }

  if (!Object.class.equals(clazz.getSuperclass()))
  {
   return isEmbeddedKey(clazz.getSuperclass());
  }

  return Boolean.FALSE;
 }
 
 /**
  * The property must hold a Collection; any other type fails with ClassCastException.
  */
 public static void initializeCollection(EntityManagerFactory entityManagerFactory, Object entity, String propertyName)
 {
  // Already loaded properties are left untouched, so the getter is not even called.
  if (!entityManagerFactory.getPersistenceUnitUtil().isLoaded(entity, propertyName))
  {
   try
   {
    ((Collection) PropertyUtils.getProperty(entity, propertyName)).iterator().hasNext();
   }
   catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e)
   {
    throw new GetPropertyException("Error in get property '" + propertyName + "' of " + entity.getClass().getSimpleName(), e);
   }
  }
 }

}
