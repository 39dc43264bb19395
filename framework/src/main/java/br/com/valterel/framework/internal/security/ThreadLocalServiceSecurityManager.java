package br.com.valterel.framework.internal.security;

import javax.ejb.EJBContext;

/**
 *
 *<p><b>FRAMEWORK INTERNAL USE ONLY</b></p>
 *Utilizado para possibilitar que classes não gerenciadas pelo container possam acessar o <code>EJBContext</code>.
 *
 */
public class ThreadLocalServiceSecurityManager
{
 /**
  * One context per thread; get returns null on a thread where set has not been called.
  */
 private static final ThreadLocal<EJBContext> THREAD_LOCAL = new ThreadLocal<EJBContext>();

 /**********************STATIC GET AND SET***********************/
 public static EJBContext get()
 {
  return THREAD_LOCAL.get();
 }

 public static void set(EJBContext context)
 {
  THREAD_LOCAL.set(context);
 }
 /**************************************************************/

}
