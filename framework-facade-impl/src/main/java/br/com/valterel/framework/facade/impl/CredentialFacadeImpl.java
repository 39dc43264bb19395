/*
 * Remote stateless session bean, named "Credential", that answers authorization questions about a
 * credential within one application and saves its per-application roles and workgroups. The
 * credential serves as its own filter type. Every method runs under REQUIRED and passes straight
 * to CredentialBusiness, so the several queries of an all/any check share one transaction.
 */
package br.com.valterel.framework.facade.impl;

import br.com.valterel.framework.components.crudextensions.facade.AbstractExtensionCrudFacade;
import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.facade.CredentialFacade;
import br.com.valterel.framework.internal.business.CredentialBusiness;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * 
 * Implementação da facade da entidade Credential.
 * 
 */
@Stateless(name = "Credential")
@Remote(CredentialFacade.class)
public class CredentialFacadeImpl extends AbstractExtensionCrudFacade<Credential, Credential> implements CredentialFacade {

	protected CredentialBusiness getCredentialBusiness() {
		// The business object behind this facade must be a CredentialBusiness, or every call here
		// fails with ClassCastException.
		return (CredentialBusiness) getCrudBusiness();
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasRole(Credential credential, String identifierApplication, String identifierRole) {
		// Answers from a single persistence query for this application and role identifier.
		return getCredentialBusiness().hasRole(credential, identifierApplication, identifierRole);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasPermission(Credential credential, String identifierApplication, String identifierPermission) {
		return getCredentialBusiness().hasPermission(credential, identifierApplication, identifierPermission);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAllRole(Credential credential, String identifierApplication, String... identifierRoles) {
		// True only when every listed role is held. An empty list gives true. Checking stops at
		// the first miss, so for roles "A","B" with "A" missing only one query runs.
		return getCredentialBusiness().hasAllRole(credential, identifierApplication, identifierRoles);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAllPermission(Credential credential, String identifierApplication, String... identifierPermissions) {
		return getCredentialBusiness().hasAllPermission(credential, identifierApplication, identifierPermissions);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAnyRole(Credential credential, String identifierApplication, String... identifierRoles) {
		// False for an empty list. Checking stops at the first role that is held.
		return getCredentialBusiness().hasAnyRole(credential, identifierApplication, identifierRoles);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAnyPermission(Credential credential, String identifierApplication, String... identifierPermissions) {
		return getCredentialBusiness().hasAnyPermission(credential, identifierApplication, identifierPermissions);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasRoleInWorkgroup(Credential credential, String identifierApplication, String identifierRole, String identifierWorkgroup) {
		// Role comes before workgroup here, while the business swaps them for the persistence
		// call. Both are Strings, so a wrong order compiles silently.
		return getCredentialBusiness().hasRoleInWorkgroup(credential, identifierApplication, identifierRole, identifierWorkgroup);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasPermissionInWorkgroup(Credential credential, String identifierApplication, String identifierPermission, String identifierWorkgroup) {
		return getCredentialBusiness().hasPermissionInWorkgroup(credential, identifierApplication, identifierPermission, identifierWorkgroup);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAllRoleInWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup, String... identifierRoles) {
		// The workgroup moves ahead of the roles because the varargs must come last. This is the
		// reverse of the single-role method above.
		return getCredentialBusiness().hasAllRoleInWorkgroup(credential, identifierApplication, identifierWorkgroup, identifierRoles);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAllPermissionInWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup, String... identifierPermissions) {
		return getCredentialBusiness().hasAllPermissionInWorkgroup(credential, identifierApplication, identifierWorkgroup, identifierPermissions);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAnyRoleInWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup, String... identifierRoles) {
		// Same short-circuit as hasAnyRole: the first role held in the workgroup gives true, and
		// an empty list gives false.
		return getCredentialBusiness().hasAnyRoleInWorkgroup(credential, identifierApplication, identifierWorkgroup, identifierRoles);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAnyPermissionInWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup, String... identifierPermissions) {
		return getCredentialBusiness().hasAnyPermissionInWorkgroup(credential, identifierApplication, identifierWorkgroup, identifierPermissions);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup) {
		// Checks membership in the workgroup itself, with no role or permission involved.
		return getCredentialBusiness().hasWorkgroup(credential, identifierApplication, identifierWorkgroup);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAllWorkgroup(Credential credential, String identifierApplication, String... identifierWorkgroups) {
		// Empty list gives true, and it stops at the first workgroup not held.
		return getCredentialBusiness().hasAllWorkgroup(credential, identifierApplication, identifierWorkgroups);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Boolean hasAnyWorkgroup(Credential credential, String identifierApplication, String... identifierWorkgroups) {
		// Empty list gives false, and it stops at the first workgroup held.
		return getCredentialBusiness().hasAnyWorkgroup(credential, identifierApplication, identifierWorkgroups);
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public Credential update(Credential credential, String identifierApplication) {
		// Replaces only the roles and workgroups of the given application. Those of other
		// applications are kept from the stored record.
		return getCredentialBusiness().update(credential, identifierApplication);
	}

}
