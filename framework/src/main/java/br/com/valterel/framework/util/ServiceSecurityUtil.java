package br.com.valterel.framework.util;

import br.com.valterel.framework.internal.security.ThreadLocalServiceSecurityManager;

import java.security.Principal;

import javax.ejb.EJBContext;

/**
 * Essa classe utilitário tem como propósito centralizar as
 * acessões a {@link Principal} e a security role, independentemente se a classe utilizá-la estiver sobre controle do container ou
 * não.
 * 
 */
public final class ServiceSecurityUtil
{

	private ServiceSecurityUtil()
	{
		//esse construtor só existe para garantir que essa classe não será instânciada.
	}

	/**
	 * Obtêm o {@link Principal} do usuário autenticado.
	 * 
	 * @return {@link Principal}
	 */
	public static final Principal getPrincipal()
	{
		// Null when no EJBContext is bound to the current thread.
		EJBContext context = ThreadLocalServiceSecurityManager.get();
		// Without a context there is no caller, so null is returned instead of throwing.
		return context == null ? null : context.getCallerPrincipal();
	}

	/**
	 * Verifica se o usuário autenticado está em uma determinada security role.
	 * 
	 * @param role
	 * @return {@code boolean}
	 */
	public static final boolean inRole(String role)
	{
		EJBContext context = ThreadLocalServiceSecurityManager.get();
		// With no context bound, every role check answers false.
		return context == null ? false : context.isCallerInRole(role);
	}

}
