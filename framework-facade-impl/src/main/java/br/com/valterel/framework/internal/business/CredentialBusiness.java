/*
 * Applies the credential authorization rules. Single checks go to one CredentialPersistence query
 * each. The all/any variants run a single check per identifier through a Check lambda and stop
 * early. update merges stored and incoming roles and workgroups by application abbreviation, then
 * saves through the inherited update.
 */
package br.com.valterel.framework.internal.business;

import br.com.valterel.framework.components.crudextensions.business.AbstractExtensionCrudBusiness;
import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.internal.persistence.jpa.CredentialPersistence;
import br.com.valterel.framework.util.ReflectionUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * Negócio da entidade Credential: as regras de autorização sobre os perfis, operações e grupos de trabalho.
 * 
 */
public class CredentialBusiness extends AbstractExtensionCrudBusiness<Credential, Credential> {

	protected CredentialPersistence getCredentialPersistence() {
		// The configured DAO must be a CredentialPersistence, or every check fails with
		// ClassCastException.
		return (CredentialPersistence) getCrudDao();
	}

	public Boolean hasRole(Credential credential, String identifierApplication, String identifierRole) {
		return getCredentialPersistence().hasRole(credential, identifierApplication, identifierRole);
	}

	public Boolean hasPermission(Credential credential, String identifierApplication, String identifierPermission) {
		return getCredentialPersistence().hasPermission(credential, identifierApplication, identifierPermission);
	}

	public Boolean hasRoleInWorkgroup(Credential credential, String identifierApplication, String identifierRole,
			String identifierWorkgroup) {
		// The persistence query takes the workgroup before the role, the reverse of this method's
		// parameters. Keep the swap if either signature changes.
		return getCredentialPersistence().hasRoleInWorkgroup(credential, identifierApplication, identifierWorkgroup,
				identifierRole);
	}

	public Boolean hasPermissionInWorkgroup(Credential credential, String identifierApplication,
			String identifierPermission, String identifierWorkgroup) {
		// Same swap as for roles: workgroup first, then permission.
		return getCredentialPersistence().hasPermissionInWorkgroup(credential, identifierApplication,
				identifierWorkgroup, identifierPermission);
	}

	public Boolean hasWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup) {
		return getCredentialPersistence().hasWorkgroup(credential, identifierApplication, identifierWorkgroup);
	}

	public Boolean hasAllRole(Credential credential, String identifierApplication, String... identifierRoles) {
		// Issues one persistence query per role until one fails.
		return all(identifierRole -> hasRole(credential, identifierApplication, identifierRole), identifierRoles);
	}

	public Boolean hasAnyRole(Credential credential, String identifierApplication, String... identifierRoles) {
		return any(identifierRole -> hasRole(credential, identifierApplication, identifierRole), identifierRoles);
	}

	public Boolean hasAllPermission(Credential credential, String identifierApplication,
			String... identifierPermissions) {
		return all(identifierPermission -> hasPermission(credential, identifierApplication, identifierPermission),
				identifierPermissions);
	}

	public Boolean hasAnyPermission(Credential credential, String identifierApplication,
			String... identifierPermissions) {
		return any(identifierPermission -> hasPermission(credential, identifierApplication, identifierPermission),
				identifierPermissions);
	}

	public Boolean hasAllRoleInWorkgroup(Credential credential, String identifierApplication,
			String identifierWorkgroup, String... identifierRoles) {
		// The lambda passes role, then workgroup, to match hasRoleInWorkgroup, not the order of
		// this method's own parameters.
		return all(identifierRole -> hasRoleInWorkgroup(credential, identifierApplication, identifierRole,
				identifierWorkgroup), identifierRoles);
	}

	public Boolean hasAnyRoleInWorkgroup(Credential credential, String identifierApplication,
			String identifierWorkgroup, String... identifierRoles) {
		return any(identifierRole -> hasRoleInWorkgroup(credential, identifierApplication, identifierRole,
				identifierWorkgroup), identifierRoles);
	}

	public Boolean hasAllPermissionInWorkgroup(Credential credential, String identifierApplication,
			String identifierWorkgroup, String... identifierPermissions) {
		return all(identifierPermission -> hasPermissionInWorkgroup(credential, identifierApplication,
				identifierPermission, identifierWorkgroup), identifierPermissions);
	}

	public Boolean hasAnyPermissionInWorkgroup(Credential credential, String identifierApplication,
			String identifierWorkgroup, String... identifierPermissions) {
		return any(identifierPermission -> hasPermissionInWorkgroup(credential, identifierApplication,
				identifierPermission, identifierWorkgroup), identifierPermissions);
	}

	public Boolean hasAllWorkgroup(Credential credential, String identifierApplication,
			String... identifierWorkgroups) {
		return all(identifierWorkgroup -> hasWorkgroup(credential, identifierApplication, identifierWorkgroup),
				identifierWorkgroups);
	}

	public Boolean hasAnyWorkgroup(Credential credential, String identifierApplication,
			String... identifierWorkgroups) {
		return any(identifierWorkgroup -> hasWorkgroup(credential, identifierApplication, identifierWorkgroup),
				identifierWorkgroups);
	}

	/**
	 * Verificação de um identificador (perfil, operação ou grupo de trabalho) da credencial.
	 */
	private interface Check {
		/**
		 * A single-method interface, so each all/any caller can pass a lambda over one identifier.
		 */
		Boolean has(String identifier);
	}

	/**
	 * Verdadeiro se todos os identificadores passam na verificação.
	 */
	private static Boolean all(Check check, String... identifiers) {
		// An empty array skips the loop and yields true. Results are unboxed, so a check must not
		// return null. With "A","B" and "A" failing, this returns false after one check.
		for (String identifier : ReflectionUtil.safeFor(identifiers)) {
			if (!check.has(identifier)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Verdadeiro se algum dos identificadores passa na verificação.
	 */
	private static Boolean any(Check check, String... identifiers) {
		// An empty array yields false. The first passing identifier returns at once, without
		// checking the rest.
		for (String identifier : ReflectionUtil.safeFor(identifiers)) {
			if (check.has(identifier)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Atualiza a credencial alterando somente os seus perfis e grupos de trabalho da aplicação informada, tomados da
	 * credencial recebida; os das outras aplicações permanecem.
	 */
	public Credential update(Credential credential, String identifierApplication) {
		// Loads the persisted state. A null result, for example a credential not yet stored,
		// leaves only the incoming entries for this application.
		Credential stored = findById(credential);
		// Sets drop duplicates according to the equals and hashCode of Role and Workgroup.
		Set<Role> roles = new HashSet<Role>();
		Set<Workgroup> workgroups = new HashSet<Workgroup>();
		if (stored != null) {
			for (Role role : ReflectionUtil.safeFor(stored.getRoles())) {
				// Keeps stored roles of other applications. identifierApplication must not be
				// null, because equals is called on it.
				if (!identifierApplication.equals(role.getId().getApplication().getAbbreviation())) {
					roles.add(role);
				}
			}
			for (Workgroup workgroup : ReflectionUtil.safeFor(stored.getWorkgroups())) {
				if (!identifierApplication.equals(workgroup.getId().getApplication().getAbbreviation())) {
					workgroups.add(workgroup);
				}
			}
		}
		// Only the incoming roles of this application are taken. Stored {app1:R1, app2:R2} and
		// incoming {app1:R3, app2:R4} with app1 give {app2:R2, app1:R3}.
		for (Role role : ReflectionUtil.safeFor(credential.getRoles())) {
			if (identifierApplication.equals(role.getId().getApplication().getAbbreviation())) {
				roles.add(role);
			}
		}
		for (Workgroup workgroup : ReflectionUtil.safeFor(credential.getWorkgroups())) {
			if (identifierApplication.equals(workgroup.getId().getApplication().getAbbreviation())) {
				workgroups.add(workgroup);
			}
		}
		// Overwrites the sets on the caller's own credential object before saving.
		credential.setRoles(roles);
		credential.setWorkgroups(workgroups);
		// Calls the inherited single-argument update, which persists the merged credential.
		return update(credential);
	}

}
