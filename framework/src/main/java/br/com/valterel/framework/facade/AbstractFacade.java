/*
 * Base facade whose around-invoke interceptor runs before each business method of the bean. It
 * hands the injected EJBContext to ThreadLocalServiceSecurityManager and only then proceeds with
 * the call.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.internal.security.ThreadLocalServiceSecurityManager;

import java.io.Serializable;

import javax.annotation.Resource;
import javax.ejb.EJBContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

public abstract class AbstractFacade<Entity extends Serializable>
		implements FacadeIf<Entity> {

	@Resource
	private EJBContext ejbContext;

	@AroundInvoke
	private Object interceptRegisterManager(InvocationContext ctx) throws Throwable {
		ThreadLocalServiceSecurityManager.set(ejbContext);
		return ctx.proceed();
	}
	
}
