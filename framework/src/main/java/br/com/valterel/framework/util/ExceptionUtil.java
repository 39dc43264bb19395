/*
 * Searches a throwable and its cause chain for an instance of a given type, reporting whether one
 * exists or returning the first.
 */
package br.com.valterel.framework.util;

import org.apache.commons.lang.exception.ExceptionUtils;

public final class ExceptionUtil
{
 private ExceptionUtil()
 {
  // esse construtor só existe para garantir que essa classe seja utilitário.
 }

 public static Boolean containsException(Throwable throwable, Class<? extends Throwable> clazzThrowable)
 {
  if (throwable == null)
  {
   return Boolean.FALSE;
  }
  else
  {
   // The list starts with the throwable itself, then each cause from outer to inner, so the
   // outermost match wins.
   for (Object cause : ReflectionUtil.safeFor(ExceptionUtils.getThrowableList(throwable)))
   {
    // Subclasses match too: asking for IOException finds a FileNotFoundException cause.
    if (clazzThrowable.isAssignableFrom(cause.getClass()))
    {
     return Boolean.TRUE;
    }
   }
   return Boolean.FALSE;
  }
 }

 @SuppressWarnings("unchecked")
 public static <ErrorType extends Throwable> ErrorType findException(Throwable throwable, Class<ErrorType> clazzThrowable)
 {
  if (throwable == null)
  {
   return null;
  }
  else
  {
   for (Object cause : ReflectionUtil.safeFor(ExceptionUtils.getThrowableList(throwable)))
   {
    if (clazzThrowable.isAssignableFrom(cause.getClass()))
    {
     return (ErrorType) cause;
    }
   }
   return null;
  }
 }

}
