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
		return getCredentialPersistence().hasRoleInWorkgroup(credential, identifierApplication, identifierWorkgroup,
				identifierRole);
	}

	public Boolean hasPermissionInWorkgroup(Credential credential, String identifierApplication,
			String identifierPermission, String identifierWorkgroup) {
		return getCredentialPersistence().hasPermissionInWorkgroup(credential, identifierApplication,
				identifierWorkgroup, identifierPermission);
	}

	public Boolean hasWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup) {
		return getCredentialPersistence().hasWorkgroup(credential, identifierApplication, identifierWorkgroup);
	}

	public Boolean hasAllRole(Credential credential, String identifierApplication, String... identifierRoles) {
		for (String identifierRole : ReflectionUtil.safeFor(identifierRoles)) {
			if (!hasRole(credential, identifierApplication, identifierRole)) {
				return false;
			}
		}
		return true;
	}

	public Boolean hasAnyRole(Credential credential, String identifierApplication, String... identifierRoles) {
		for (String identifierRole : ReflectionUtil.safeFor(identifierRoles)) {
			if (hasRole(credential, identifierApplication, identifierRole)) {
				return true;
			}
		}
		return false;
	}

	public Boolean hasAllPermission(Credential credential, String identifierApplication,
			String... identifierPermissions) {
		for (String identifierPermission : ReflectionUtil.safeFor(identifierPermissions)) {
			if (!hasPermission(credential, identifierApplication, identifierPermission)) {
				return false;
			}
		}
		return true;
	}

	public Boolean hasAnyPermission(Credential credential, String identifierApplication,
			String... identifierPermissions) {
		for (String identifierPermission : ReflectionUtil.safeFor(identifierPermissions)) {
			if (hasPermission(credential, identifierApplication, identifierPermission)) {
				return true;
			}
		}
		return false;
	}

	public Boolean hasAllRoleInWorkgroup(Credential credential, String identifierApplication,
			String identifierWorkgroup, String... identifierRoles) {
		for (String identifierRole : ReflectionUtil.safeFor(identifierRoles)) {
			if (!hasRoleInWorkgroup(credential, identifierApplication, identifierRole, identifierWorkgroup)) {
				return false;
			}
		}
		return true;
	}

	public Boolean hasAnyRoleInWorkgroup(Credential credential, String identifierApplication,
			String identifierWorkgroup, String... identifierRoles) {
		for (String identifierRole : ReflectionUtil.safeFor(identifierRoles)) {
			if (hasRoleInWorkgroup(credential, identifierApplication, identifierRole, identifierWorkgroup)) {
				return true;
			}
		}
		return false;
	}

	public Boolean hasAllPermissionInWorkgroup(Credential credential, String identifierApplication,
			String identifierWorkgroup, String... identifierPermissions) {
		for (String identifierPermission : ReflectionUtil.safeFor(identifierPermissions)) {
			if (!hasPermissionInWorkgroup(credential, identifierApplication, identifierPermission,
					identifierWorkgroup)) {
				return false;
			}
		}
		return true;
	}

	public Boolean hasAnyPermissionInWorkgroup(Credential credential, String identifierApplication,
			String identifierWorkgroup, String... identifierPermissions) {
		for (String identifierPermission : ReflectionUtil.safeFor(identifierPermissions)) {
			if (hasPermissionInWorkgroup(credential, identifierApplication, identifierPermission,
					identifierWorkgroup)) {
				return true;
			}
		}
		return false;
	}

	public Boolean hasAllWorkgroup(Credential credential, String identifierApplication,
			String... identifierWorkgroups) {
		for (String identifierWorkgroup : ReflectionUtil.safeFor(identifierWorkgroups)) {
			if (!hasWorkgroup(credential, identifierApplication, identifierWorkgroup)) {
				return false;
			}
		}
		return true;
	}

	public Boolean hasAnyWorkgroup(Credential credential, String identifierApplication,
			String... identifierWorkgroups) {
		for (String identifierWorkgroup : ReflectionUtil.safeFor(identifierWorkgroups)) {
			if (hasWorkgroup(credential, identifierApplication, identifierWorkgroup)) {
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
		Credential stored = findById(credential);
		Set<Role> roles = new HashSet<Role>();
		Set<Workgroup> workgroups = new HashSet<Workgroup>();
		if (stored != null) {
			for (Role role : ReflectionUtil.safeFor(stored.getRoles())) {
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
		credential.setRoles(roles);
		credential.setWorkgroups(workgroups);
		return update(credential);
	}

}
