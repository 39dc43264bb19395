package br.com.valterel.framework.util;

import br.com.valterel.framework.exception.reflection.ReflectionException;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Map;

import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Reflection utitl classe;
 * 
 */
public final class ReflectionUtil
{

	/**
	 * Recupera o {@link Class} do parâmetro parametrizado por
	 * <ClazzType>.class</ClazzType>.
	 * 
	 * @param clazz
	 * @param index
	 * @return {@code Class<ClazzType>}
	 */
	@SuppressWarnings("unchecked")
	public static <ClazzType> Class<ClazzType> findParameterizedType(Class<?> clazz, int index)
	{
		// Walks up the superclasses until one is declared with enough type arguments; null once
		// Object is reached. Example: for A extends B<String, Long>, index 1 gives Long.
		if (clazz.equals(Object.class))
		{
			return null;
		}
		else
		{
			if (clazz.getGenericSuperclass() instanceof ParameterizedType)
			{
				ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
				// A superclass with too few type arguments is skipped and the search continues
				// above it.
				if (type.getActualTypeArguments() == null || type.getActualTypeArguments().length <= index)
				{
					return findParameterizedType(clazz.getSuperclass(), index);
				}
                Type result = type.getActualTypeArguments()[index];
                if (result instanceof ParameterizedType) {
                    // A parameterized argument yields its raw class, e.g. List<String> gives List.
                    return ((Class<ClazzType>) ((ParameterizedType) result).getRawType());
                }
                return (Class<ClazzType>) result;
			}
			else
			{
				return findParameterizedType(clazz.getSuperclass(), index);
			}
		}
	}

	/**
	 * Cria uma instância de uma classe (clazz) usando reflection.
	 * 
	 * @param clazz
	 *            - Classe Java que será instanciada
	 * @param parameters
	 *            - Parâmetros que serão utilizado no construtor da classe
	 * @param <T>
	 *            - genéricos
	 * @return - {@link Object}
	 */
	public static <T> T instantiateClass(Class<T> clazz, Object... parameters)
	{
		try
		{
			// No parameters means the public no-argument constructor is used.
			if (parameters == null || parameters.length == 0)
			{
				return clazz.newInstance();
			}
			else
			{
				Class<?>[] parameterTypes = new Class<?>[parameters.length];
				for (int index = 0; index < parameters.length; index++)
				{
					// The constructor is matched on the arguments' exact runtime classes, so one
					// declared with a supertype or primitive parameter is not found; a null
					// argument throws NullPointerException.
					parameterTypes[index] = parameters[index].getClass();
				}

				return clazz.getConstructor(parameterTypes).newInstance(parameters);
			}
		}
		catch (InstantiationException e)
		{
			// Every reflective failure is rethrown as the framework's InstantiationException, with
			// the original as cause.
			throw new br.com.valterel.framework.exception.reflection.InstantiationException(e.getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new br.com.valterel.framework.exception.reflection.InstantiationException(e.getMessage(), e);
		}
		catch (IllegalArgumentException e)
		{
			throw new br.com.valterel.framework.exception.reflection.InstantiationException(e.getMessage(), e);
		}
		catch (InvocationTargetException e)
		{
			throw new br.com.valterel.framework.exception.reflection.InstantiationException(e.getMessage(), e);
		}
		catch (NoSuchMethodException e)
		{
			throw new br.com.valterel.framework.exception.reflection.InstantiationException(e.getMessage(), e);
		}
		catch (SecurityException e)
		{
			throw new br.com.valterel.framework.exception.reflection.InstantiationException(e.getMessage(), e);
		}
	}

	/**
	 * Esse método garante que o retorno nunca seja nulo permitindo assim que
	 * não gere nullPointer exception no caso de o {@code Collection<T>} ser nulo. O retorno
	 * será uma coleção vazia nesse caso. Se o {@code Collection<T>} não for nulo, então será
	 * retornado o próprio {@code Collection<T>}.
	 * 
	 * @param collection
	 * @return {@code Collection<T>}
	 */
	public static <T> Collection<T> safeFor(Collection<T> collection)
	{
		if (collection != null)
		{
			return collection;
		}
		// The shared empty list is immutable; callers can iterate it but not add to it.
		return Collections.EMPTY_LIST;
	}

	/**
	 * Esse método garante que o retorno nunca seja nulo permitindo assim que
	 * não gere nullPointer exception no caso de o {@code T[]} ser nulo. O retorno
	 * será uma coleção vazia nesse caso. Se o {@code T[]} não for nulo, então será
	 * retornado o {@code T[]} como sendo uma lista.
	 * 
	 * @param array
	 * @return {@code Collection<T>}
	 */
	public static <T> Collection<T> safeFor(T[] array)
	{
		if (array != null)
		{
			// Arrays.asList is backed by the array: it has a fixed size and writes go through to
			// the array.
			return Arrays.asList(array);
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * Clona o {@link Object} passado como parâmetro.
	 * 
	 * @param object
	 * @return
	 */
	public static <T> T clone(T object)
	{
		// Deep copy through bean properties; the identity map makes shared and circular references
		// stay shared in the copy.
		return clone(object, new IdentityHashMap<Object, Object>());
	}

	/**
	 * Clona o {@link Object} passado como parâmetro; um objeto já clonado (referências
	 * circulares, como pai e filho) é trocado pelo seu clone em {@code clones}.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T clone(T object, Map<Object, Object> clones)
	{
		if (object == null)
		{
			return null;
		}
		else if (clones.containsKey(object))
		{
			return (T) clones.get(object);
		}
		else
		{
			// The object's class needs a public no-argument constructor.
			T objectCloned = (T) ReflectionUtil.instantiateClass(object.getClass());
			// Registered before the properties are copied, so a property leading back to this
			// object gets this same clone instead of recursing forever.
			clones.put(object, objectCloned);
			for (PropertyDescriptor descriptor : safeFor(PropertyUtils.getPropertyDescriptors(object)))
			{
				try
				{
					// Only non-null properties that are both readable and writable are copied; the
					// rest keep the clone's initial values.
					if (PropertyUtils.isWriteable(object, descriptor.getName()) && PropertyUtils.isReadable(object, descriptor.getName())
					        && PropertyUtils.getProperty(object, descriptor.getName()) != null)
					{
						// These values are copied by reference, so a mutable Date is shared
						// between original and clone.
						if (descriptor.getPropertyType().isPrimitive() || descriptor.getPropertyType().isEnum() || descriptor.getPropertyType().equals(Boolean.class)
						        || descriptor.getPropertyType().equals(Character.class)
						        || Number.class.isAssignableFrom(descriptor.getPropertyType()) || Date.class.isAssignableFrom(descriptor.getPropertyType())
						        || descriptor.getPropertyType().equals(String.class))
						{
							PropertyUtils.setProperty(objectCloned, descriptor.getName(), PropertyUtils.getProperty(object, descriptor.getName()));
						}
						else if (descriptor.getPropertyType().equals(Class.class))
						{
							// não faz nada essa propriedade não deve ser
							// clonada, porque
							// sempre será a mesma para a classe e é
							// estática nessa classe.
						}
						else
						{
							try
							{
								// Any other type is cloned recursively through its own bean
								// properties, with the same identity map.
								PropertyUtils.setProperty(objectCloned, descriptor.getName(), clone(PropertyUtils.getProperty(object, descriptor.getName()), clones));
							}
							catch (IllegalAccessException e)
							{
								throw new ReflectionException("Erro ao clonar a propriedade '" + descriptor.getName() + "' de " + object.getClass().getName(), e);
							}
							catch (InvocationTargetException e)
							{
								throw new ReflectionException("Erro ao clonar a propriedade '" + descriptor.getName() + "' de " + object.getClass().getName(), e);
							}
							catch (NoSuchMethodException e)
							{
								throw new ReflectionException("Erro ao clonar a propriedade '" + descriptor.getName() + "' de " + object.getClass().getName(), e);
							}
						}
					}
				}
				catch (IllegalAccessException e)
				{
					throw new ReflectionException("Erro ao clonar a propriedade '" + descriptor.getName() + "' de " + object.getClass().getName(), e);
				}
				catch (InvocationTargetException e)
				{
					throw new ReflectionException("Erro ao clonar a propriedade '" + descriptor.getName() + "' de " + object.getClass().getName(), e);
				}
				catch (NoSuchMethodException e)
				{
					throw new ReflectionException("Erro ao clonar a propriedade '" + descriptor.getName() + "' de " + object.getClass().getName(), e);
				}
			}

			return objectCloned;
		}
	}

	/**
	 * Converts through a public static valueOf(String) of clazz, e.g. Integer with "42" gives 42;
	 * a type without one, or a failing valueOf, throws ConversionException.
	 */
	public static Object convertStringForKnownTypes(Class<?> clazz, String value)
	{
		Method m = null;

		try
		{
			m = clazz.getMethod("valueOf", new Class[] { String.class });
		}
		catch (NoSuchMethodException e)
		{
			// Not all objects have a public static valueOf method
		}
		catch (SecurityException e)
		{
			// Not all objects have a public static valueOf method
		}

		// getMethod also finds an instance method named valueOf, so the static modifier is checked
		// here.
		if (m != null && Modifier.isStatic(m.getModifiers()))
		{
			try
			{
				return m.invoke(null, value);
			}
			catch (IllegalAccessException e)
			{
				throw new ConversionException("Erro ao tentar converter a string '" + value + "' para o tipo" + clazz.getName(), e);
			}
			catch (IllegalArgumentException e)
			{
				throw new ConversionException("Erro ao tentar converter a string '" + value + "' para o tipo" + clazz.getName(), e);
			}
			catch (InvocationTargetException e)
			{
				throw new ConversionException("Erro ao tentar converter a string '" + value + "' para o tipo" + clazz.getName(), e);
			}
		}
		else
		{
			throw new ConversionException("Tipo desconhecido " + clazz.getName());
		}
	}

	/**
	 * Retorna o {@link Field} passado como parâmetro. Faz uma busca em toda a árvore hieráquica
	 * para recuperar o {@link Field} se ele fizer do {@link Class} ou de alguma super classe.
	 * 
	 * @param {@link Class}
	 * @param fieldName
	 * @return {@link Field}
	 * @throws NoSuchFieldException 
	 * @throws SecurityException 
	 */
	public static Field getDeclaredField(Class<?> clazz, String fieldName) throws NoSuchFieldException, SecurityException
	{
		// Class.getDeclaredField sees private fields but not inherited ones, hence the walk up
		// through the superclasses.
		Field retorno = null;

		try
		{
			retorno = clazz.getDeclaredField(fieldName);
		}
		catch (NoSuchFieldException | SecurityException e)
		{
			// Once Object has been searched without a match, the exception goes to the caller.
			if (clazz.equals(Object.class))
				throw e;

			retorno = getDeclaredField(clazz.getSuperclass(), fieldName);
		}

		return retorno;
	}
}
