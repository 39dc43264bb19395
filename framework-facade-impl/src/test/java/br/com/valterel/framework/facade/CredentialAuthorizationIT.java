/*
 * Integration test of CredentialFacade's authorization queries, using remote facades from
 * PerolaServiceFactory. Each test builds its own applications, roles, operations and workgroups
 * through the local role and workgroup helpers and RemoteFacades. It then inserts credentials and
 * checks the results of the has* queries. Those queries are scoped by application abbreviation and
 * matched by role abbreviation, operation name or workgroup abbreviation. The second test checks
 * that update for one application changes only that application's roles and workgroups.
 */
package br.com.valterel.framework.facade;

import static br.com.valterel.framework.facade.FacadesIT.credential;
import static br.com.valterel.framework.facade.FacadesIT.role;
import static br.com.valterel.framework.facade.RemoteFacades.application;
import static br.com.valterel.framework.facade.RemoteFacades.operation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.application.Operation;
import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.security.Workgroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/**
 * The authorization rules of the CredentialFacade on data built through the facades.
 */
public class CredentialAuthorizationIT {

	private static final PerolaServiceFactory FACTORY = PerolaServiceFactory.getInstance();

	private final CredentialFacade facade = FACTORY.getCredentialFacade();

	@Test
	public void rolesPermissionsAndWorkgroupsOfACredential() {
		// Both applications get an "ADM" role and a "read" operation, so a check passes only if it
		// also matches the application.
		Application first = application("AUA");
		Application second = application("AUB");
		Operation read = operation(first, "read");
		Operation write = operation(first, "write");
		Operation readSecond = operation(second, "read");
		// ADM grants read and USR grants nothing. OTH grants write, but no credential holds OTH.
		Role adm = role(first, "ADM", "Administrator", read);
		Role usr = role(first, "USR", "User");
		role(first, "OTH", "Other", write);
		Role admSecond = role(second, "ADM", "Administrator", readSecond);
		Workgroup sales = workgroup(first, "SALES");
		workgroup(first, "BOARD");

		Credential alice = credential("alice");
		alice.setRoles(new HashSet<Role>(Arrays.asList(adm, usr)));
		alice.setWorkgroups(Collections.singleton(sales));
		// alice is replaced by the instance the facade returns. She holds ADM and USR in AUA and
		// the SALES workgroup.
		alice = facade.insert(alice);
		// This credential is never inserted, so every check made on it is expected to be false.
		Credential unknown = credential("nobody");
		Credential bob = credential("bobby");
		bob.setRoles(Collections.singleton(admSecond));
		facade.insert(bob);

		// alice has ADM only in AUA, and bob's ADM belongs to AUB, so only the first check holds.
		assertTrue(facade.hasRole(alice, "AUA", "ADM"));
		assertFalse(facade.hasRole(alice, "AUA", "OTH"));
		assertFalse(facade.hasRole(alice, "AUB", "ADM"));
		assertFalse(facade.hasRole(bob, "AUA", "ADM"));
		assertFalse(facade.hasRole(unknown, "AUA", "ADM"));
		// Permissions come through the operations of the roles: ADM gives "read", while "write"
		// exists only under OTH.
		assertTrue(facade.hasPermission(alice, "AUA", "read"));
		assertFalse(facade.hasPermission(alice, "AUA", "write"));
		assertFalse(facade.hasPermission(alice, "AUB", "read"));
		assertFalse(facade.hasPermission(unknown, "AUA", "read"));

		// With alice's roles ADM and USR: all of (ADM, USR) holds, all of (ADM, OTH) fails, and
		// any of (OTH, USR) holds.
		assertTrue(facade.hasAllRole(alice, "AUA", "ADM", "USR"));
		assertFalse(facade.hasAllRole(alice, "AUA", "ADM", "OTH"));
		assertTrue(facade.hasAnyRole(alice, "AUA", "OTH", "USR"));
		assertFalse(facade.hasAnyRole(alice, "AUA", "OTH", "XYZ"));
		assertTrue(facade.hasAllPermission(alice, "AUA", "read"));
		assertFalse(facade.hasAllPermission(alice, "AUA", "read", "write"));
		assertTrue(facade.hasAnyPermission(alice, "AUA", "write", "read"));
		assertFalse(facade.hasAnyPermission(alice, "AUA", "write"));

		// The single forms take the role or operation before the workgroup, while the All and Any
		// forms take the workgroup before the list. alice's roles count only in SALES, her one
		// workgroup.
		assertTrue(facade.hasRoleInWorkgroup(alice, "AUA", "ADM", "SALES"));
		assertFalse(facade.hasRoleInWorkgroup(alice, "AUA", "ADM", "BOARD"));
		assertFalse(facade.hasRoleInWorkgroup(alice, "AUA", "OTH", "SALES"));
		assertTrue(facade.hasPermissionInWorkgroup(alice, "AUA", "read", "SALES"));
		assertFalse(facade.hasPermissionInWorkgroup(alice, "AUA", "read", "BOARD"));
		assertFalse(facade.hasPermissionInWorkgroup(alice, "AUA", "write", "SALES"));
		assertTrue(facade.hasAllRoleInWorkgroup(alice, "AUA", "SALES", "ADM", "USR"));
		assertFalse(facade.hasAllRoleInWorkgroup(alice, "AUA", "BOARD", "ADM"));
		assertTrue(facade.hasAnyRoleInWorkgroup(alice, "AUA", "SALES", "OTH", "USR"));
		assertFalse(facade.hasAnyRoleInWorkgroup(alice, "AUA", "SALES", "OTH"));
		assertTrue(facade.hasAllPermissionInWorkgroup(alice, "AUA", "SALES", "read"));
		assertFalse(facade.hasAllPermissionInWorkgroup(alice, "AUA", "SALES", "read", "write"));
		assertTrue(facade.hasAnyPermissionInWorkgroup(alice, "AUA", "SALES", "write", "read"));
		assertFalse(facade.hasAnyPermissionInWorkgroup(alice, "AUA", "BOARD", "read"));

		// Workgroup membership is also scoped per application, so SALES under AUB does not match.
		assertTrue(facade.hasWorkgroup(alice, "AUA", "SALES"));
		assertFalse(facade.hasWorkgroup(alice, "AUA", "BOARD"));
		assertFalse(facade.hasWorkgroup(alice, "AUB", "SALES"));
		assertFalse(facade.hasWorkgroup(unknown, "AUA", "SALES"));
		assertTrue(facade.hasAllWorkgroup(alice, "AUA", "SALES"));
		assertFalse(facade.hasAllWorkgroup(alice, "AUA", "SALES", "BOARD"));
		assertTrue(facade.hasAnyWorkgroup(alice, "AUA", "BOARD", "SALES"));
		assertFalse(facade.hasAnyWorkgroup(alice, "AUA", "BOARD"));
	}

	@Test
	public void updateForAnApplicationKeepsTheOtherApplications() {
		Application first = application("UPA");
		Application second = application("UPB");
		Role admFirst = role(first, "ADM", "Administrator");
		Role usrFirst = role(first, "USR", "User");
		Role admSecond = role(second, "ADM", "Administrator");
		Workgroup salesFirst = workgroup(first, "SALES");
		Workgroup salesSecond = workgroup(second, "SALES");

		// carol holds ADM and SALES in both UPA and UPB.
		Credential carol = credential("carol");
		carol.setRoles(new HashSet<Role>(Arrays.asList(admFirst, admSecond)));
		carol.setWorkgroups(new HashSet<Workgroup>(Arrays.asList(salesFirst, salesSecond)));
		facade.insert(carol);

		// A new, unsaved credential with the same login, which update is expected to match to
		// carol.
		Credential change = credential("carol");
		change.setPassword("changed");
		// The UPB role "NEW" is never inserted. Because the update is for UPA, the UPB parts of
		// change are expected to be ignored. USR replaces ADM in UPA, ADM in UPB stays, and the
		// empty workgroup set removes only SALES in UPA.
		change.setRoles(new HashSet<Role>(Arrays.asList(usrFirst, role(second, "NEW", "Ignored"))));
		change.setWorkgroups(Collections.<Workgroup>emptySet());
		facade.update(change, "UPA");

		Credential stored = facade.findById(change);
		assertEquals("changed", stored.getPassword());
		assertEquals(new HashSet<Role>(Arrays.asList(usrFirst, admSecond)), new HashSet<Role>(stored.getRoles()));
		assertEquals(Collections.singleton(salesSecond), new HashSet<Workgroup>(stored.getWorkgroups()));
	}

	/**
	 * Builds the role through FacadesIT.role, attaches the given operations, and inserts it.
	 */
	private static Role role(Application application, String abbreviation, String name, Operation... operations) {
		Role role = FacadesIT.role(application, abbreviation, name);
		role.setOperations(new HashSet<Operation>(Arrays.asList(operations)));
		return FACTORY.getRoleFacade().insert(role);
	}

	/**
	 * Inserts a workgroup named "Team " followed by its abbreviation.
	 */
	private static Workgroup workgroup(Application application, String abbreviation) {
		Workgroup workgroup = new Workgroup(application, abbreviation);
		workgroup.setName("Team " + abbreviation);
		return FACTORY.getWorkgroupFacade().insert(workgroup);
	}
}
