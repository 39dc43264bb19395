/*
 * Persists credentials and answers access checks for them. The role and permission checks, with or
 * without a workgroup, each run a native query calling a database function in the perola schema
 * with the credential's login and the given names, and read its first result as 1 for yes.
 * hasWorkgroup instead reloads the credential through findById, which also initializes its roles
 * and workgroups collections, and searches the loaded workgroups in memory.
 */
package br.com.valterel.framework.internal.persistence.jpa.impl;

import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.internal.persistence.jpa.AbstractPerolaCrudFilterPersistence;
import br.com.valterel.framework.internal.persistence.jpa.CredentialPersistence;
import br.com.valterel.framework.util.JPAUtil;

import java.util.Collection;

import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Implementação para Persistencia das Credenciais.
 * 
 */
public class CredentialPersistenceImpl extends AbstractPerolaCrudFilterPersistence<Credential, Credential>
		implements CredentialPersistence {
	
	private static final Logger LOG = LoggerFactory.getLogger(CredentialPersistenceImpl.class);
	
	@PersistenceUnit
	private EntityManagerFactory entityManagerFactory;

	@Override
	public Credential findById(Credential model) {
		// After the inherited lookup, a found credential gets its roles and workgroups collections
		// initialized through JPAUtil with the injected factory; a null result is returned as is.
		Credential credential = super.findById(model);
		if (credential != null) {
			JPAUtil.initializeCollection(entityManagerFactory, credential, "roles");
			JPAUtil.initializeCollection(entityManagerFactory, credential, "workgroups");
		}
		return credential;
	}

	@Override
	public Boolean hasRole(Credential credential, String applicationName, String name) {
		// The quoted function name keeps its mixed case in the database; the three named
		// parameters are bound below, and credential must be non-null since its login is read.
		Query query = getEntityManager().createNativeQuery("select perola.\"hasRole\"(:login, :application, :role)");
		query.setParameter("login", credential.getLogin());
		query.setParameter("application", applicationName);
		query.setParameter("role", name);
		Collection<Integer> result = query.getResultList();
		// An empty result or a null first value gives false; otherwise only a value equal to
		// Integer 1 gives true, so [1] returns true and [0] returns false.
		if (result.isEmpty())
			return false;
		else
			return result.iterator().next() == null ? false
					: result.iterator().next().equals(Integer.valueOf(1));
	}

	@Override
	public Boolean hasPermission(Credential credential, String applicationName, String name) {
		Query query = getEntityManager()
				.createNativeQuery("select perola.\"hasPermission\"(:login, :application, :operation)");
		query.setParameter("login", credential.getLogin());
		query.setParameter("application", applicationName);
		query.setParameter("operation", name);
		Collection<Integer> result = query.getResultList();
		if (result.isEmpty())
			return false;
		else
			return result.iterator().next() == null ? false
					: result.iterator().next().equals(Integer.valueOf(1));
	}

	@Override
	public Boolean hasRoleInWorkgroup(Credential credential, String applicationName, String workgroup, String name) {
		Query query = getEntityManager()
				.createNativeQuery("select perola.\"hasRoleInWorkgroup\"(:login, :application, :workgroup, :role)");
		query.setParameter("login", credential.getLogin());
		query.setParameter("application", applicationName);
		query.setParameter("workgroup", workgroup);
		query.setParameter("role", name);
		Collection<Integer> result = query.getResultList();
		if (result.isEmpty())
			return false;
		else
			return result.iterator().next() == null ? false
					: result.iterator().next().equals(Integer.valueOf(1));
	}

	@Override
	public Boolean hasPermissionInWorkgroup(Credential credential, String applicationName, String workgroup,
			String name) {
		Query query = getEntityManager()
				.createNativeQuery("select perola.\"hasPermissionInWorkgroup\"(:login, :application, :workgroup, :operation)");
		query.setParameter("login", credential.getLogin());
		query.setParameter("application", applicationName);
		query.setParameter("workgroup", workgroup);
		query.setParameter("operation", name);
		Collection<Integer> result = query.getResultList();
		if (result.isEmpty())
			return false;
		else
			return result.iterator().next() == null ? false
					: result.iterator().next().equals(Integer.valueOf(1));
	}

	@Override
	public Boolean hasWorkgroup(Credential credential, String applicationName, String name) {
		// Reloads through this class's findById so the workgroups collection is initialized; an
		// unknown credential gives false.
		credential = findById(credential);
		if (credential == null)
			return false;
		// Membership depends on Workgroup equality: the probe holds only an Application built from
		// applicationName and the workgroup name.
		return credential.getWorkgroups().contains(new Workgroup(new Application(applicationName), name));
	}

}
