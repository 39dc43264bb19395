/*
 * Declares checks of a Credential against roles, permissions and workgroups, added to the
 * inherited CRUD contract, where Credential also serves as its own filter type. Every check and
 * the update variant take an application identifier as scope. Single checks take one identifier,
 * while the All and Any forms take a varargs list of identifiers. The workgroup-scoped forms also
 * take a workgroup identifier.
 */
package br.com.valterel.framework.facade;

import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.entity.security.Credential;

public interface CredentialFacade extends ExtensionCrudFacadeIf<Credential, Credential> {

	Boolean hasRole(Credential credential, String identifierApplication, String identifierRole);

	Boolean hasPermission(Credential credential, String identifierApplication, String identifierPermission);

	Boolean hasAllRole(Credential credential, String identifierApplication, String... identifierRoles);

	Boolean hasAllPermission(Credential credential, String identifierApplication, String... identifierPermissions);

	Boolean hasAnyRole(Credential credential, String identifierApplication, String... identifierRoles);

	Boolean hasAnyPermission(Credential credential, String identifierApplication, String... identifierPermissions);

	/**
	 * Here the workgroup identifier comes after the role, whereas the All and Any workgroup forms
	 * put it before the varargs list, so String arguments passed by position are easy to swap
	 * without any compile error.
	 */
	Boolean hasRoleInWorkgroup(Credential credential, String identifierApplication, String identifierRole,
			String identifierWorkgroup);

	Boolean hasPermissionInWorkgroup(Credential credential, String identifierApplication, String identifierPermission,
			String identifierWorkgroup);

	Boolean hasAllRoleInWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup,
			String... identifierRoles);

	Boolean hasAllPermissionInWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup,
			String... identifierPermissions);

	Boolean hasAnyRoleInWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup,
			String... identifierRoles);

	Boolean hasAnyPermissionInWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup,
			String... identifierPermissions);

	Boolean hasWorkgroup(Credential credential, String identifierApplication, String identifierWorkgroup);

	Boolean hasAllWorkgroup(Credential credential, String identifierApplication, String... identifierWorkgroups);

	Boolean hasAnyWorkgroup(Credential credential, String identifierApplication, String... identifierWorkgroups);

	Credential update(Credential credential, String identifierApplication);

}
