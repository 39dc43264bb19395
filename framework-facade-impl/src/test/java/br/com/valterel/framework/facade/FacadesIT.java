/*
 * Integration test of the remote facades from PerolaServiceFactory and RemoteFacades. For each
 * entity it runs insert, findById, update, findAll, findByFilter, findPagedByFilter and delete.
 * Each test creates rows with its own keys and deletes them at the end. Because other rows may
 * exist, checks involving findAll use containment or sizes taken from findAll rather than fixed
 * counts. The role and credential helpers are shared with CredentialAuthorizationIT and only build
 * objects without inserting them.
 */
package br.com.valterel.framework.facade;

import static br.com.valterel.framework.facade.RemoteFacades.application;
import static br.com.valterel.framework.facade.RemoteFacades.applications;
import static br.com.valterel.framework.facade.RemoteFacades.operation;
import static br.com.valterel.framework.facade.RemoteFacades.operations;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.application.Operation;
import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.security.RolePK;
import br.com.valterel.framework.entity.security.Workgroup;
import br.com.valterel.framework.entity.user.Company;
import br.com.valterel.framework.entity.user.Person;
import br.com.valterel.framework.entity.user.Sex;
import br.com.valterel.framework.entity.user.User;
import br.com.valterel.framework.entity.user.documents.Document;
import br.com.valterel.framework.entity.user.documents.DocumentCNPJ;
import br.com.valterel.framework.entity.user.documents.DocumentCPF;
import br.com.valterel.framework.exception.PerolaBusinessException;
import br.com.valterel.framework.filter.application.ApplicationFilter;
import br.com.valterel.framework.filter.security.RoleFilter;
import br.com.valterel.framework.filter.security.WorkgroupFilter;
import br.com.valterel.framework.filter.user.UserFilter;
import br.com.valterel.framework.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The six facades of the deployed Perola.ear, called the way clients call them.
 */
public class FacadesIT {

	private static final PerolaServiceFactory FACTORY = PerolaServiceFactory.getInstance();

	@Test
	public void applicationCrudAndPaging() {
		ApplicationFacade facade = applications();
		List<Application> inserted = Arrays.asList(application("APA"), application("APB"), application("APC"));
		Application b = facade.findById(new Application("APB"));
		// The application helper gives the name "Application " followed by the abbreviation.
		assertEquals("Application APB", b.getName());
		b.setName("Renamed");
		facade.update(b);
		assertEquals("Renamed", facade.findById(new Application("APB")).getName());
		List<Application> all = facade.findAll();
		assertTrue(all.containsAll(inserted));
		assertEquals(all.size(), facade.findByFilter(new ApplicationFilter()).size());
		// Page(2, 2) holds the third and fourth rows, so with n rows it has min(2, n - 2) entries.
		PagedResult<Application> page = facade.findPagedByFilter(new Page(2, 2), new ApplicationFilter());
		assertEquals(Long.valueOf(all.size()), page.getNumTotalRecords());
		assertEquals(Math.min(2, all.size() - 2), page.getEntities().size());
		// After delete, findById is expected to return null rather than throw.
		facade.delete(inserted);
		assertNull(facade.findById(new Application("APA")));
		assertNull(facade.findById(new Application("APC")));
	}

	@Test
	public void operationIsItsOwnFilter() {
		OperationFacade facade = operations();
		Application application = application("OPA");
		// "OPB" also gets a "read" operation, which the application filter must keep out.
		List<Operation> inserted = Arrays.asList(operation(application, "read"), operation(application, "write"),
				operation(application, "execute"));
		operation(application("OPB"), "read");
		Operation read = facade.findById(inserted.get(0));
		assertEquals("read", read.getName());
		read.setName("list");
		facade.update(read);
		assertTrue(facade.findAll().containsAll(inserted));
		// Operation is its own filter: set fields act as criteria, and setting name back to null
		// removes that criterion.
		Operation filter = new Operation();
		filter.setApplication(application);
		assertEquals(new HashSet<Operation>(inserted), new HashSet<Operation>(facade.findByFilter(filter)));
		filter.setName("list");
		// The expected list holds the original instance, whose name is still "read"; it matches
		// the renamed row, so the equality does not depend on the name.
		assertEquals(Collections.singletonList(inserted.get(0)), facade.findByFilter(filter));
		filter.setName(null);
		PagedResult<Operation> page = facade.findPagedByFilter(new Page(2, 2), filter);
		// Three rows with pages of two give one row on page 2.
		assertEquals(Long.valueOf(3), page.getNumTotalRecords());
		assertEquals(1, page.getEntities().size());
		facade.delete(inserted);
		assertEquals(0, facade.findByFilter(filter).size());
	}

	@Test
	public void roleCrudAndFilterOnApplicationAndName() {
		RoleFacade facade = FACTORY.getRoleFacade();
		Application application = application("ROA");
		List<Role> inserted = new ArrayList<Role>();
		for (String abbreviation : new String[] { "ADM", "USR", "AUD" }) {
			// The local role helper only builds roles. They are inserted below by replaceAll, so
			// the list then holds the returned instances.
			inserted.add(role(application, abbreviation, "Role " + abbreviation));
		}
		inserted.get(0).setOperations(new HashSet<Operation>(Arrays.asList(operation(application, "borrow"),
				operation(application, "return"))));
		inserted.replaceAll(facade::insert);
		// Same abbreviation "ADM" under ROB; the role key includes the application, so deleting
		// ROA's roles must leave this one.
		Role other = facade.insert(role(application("ROB"), "ADM", "Role ADM"));
		Role adm = facade.findById(inserted.get(0));
		assertEquals("Role ADM", adm.getName());
		assertEquals(new HashSet<String>(Arrays.asList("borrow", "return")),
				adm.getOperations().stream().map(Operation::getName).collect(Collectors.toSet()));
		adm.setName("Administrator");
		facade.update(adm);
		assertEquals("Administrator", facade.findById(adm).getName());
		assertTrue(facade.findAll().containsAll(inserted));
		RoleFilter filter = new RoleFilter();
		filter.setApplication(application);
		assertEquals(new HashSet<Role>(inserted), new HashSet<Role>(facade.findByFilter(filter)));
		filter.setNameContains("Admin");
		assertEquals(Collections.singletonList(adm), facade.findByFilter(filter));
		filter.setNameContains(null);
		PagedResult<Role> page = facade.findPagedByFilter(new Page(2, 2), filter);
		assertEquals(Long.valueOf(3), page.getNumTotalRecords());
		assertEquals(1, page.getEntities().size());
		facade.delete(inserted);
		assertEquals(0, facade.findByFilter(filter).size());
		assertNotNull(facade.findById(other));
	}

	@Test
	public void workgroupCrudAndFilterOnApplicationAndName() {
		WorkgroupFacade facade = FACTORY.getWorkgroupFacade();
		Application application = application("WGA");
		List<Workgroup> inserted = new ArrayList<Workgroup>();
		for (String abbreviation : new String[] { "SALES", "SUPPORT", "BOARD" }) {
			Workgroup workgroup = new Workgroup(application, abbreviation);
			// Names are lowercased ("Team sales") until SALES is renamed to "Team of sales", the
			// only name the nameContains filter can match.
			workgroup.setName("Team " + abbreviation.toLowerCase());
			inserted.add(facade.insert(workgroup));
		}
		Workgroup sales = facade.findById(new Workgroup(application, "SALES"));
		sales.setName("Team of sales");
		facade.update(sales);
		assertTrue(facade.findAll().containsAll(inserted));
		WorkgroupFilter filter = new WorkgroupFilter();
		filter.setApplication(application);
		assertEquals(3, facade.findByFilter(filter).size());
		filter.setNameContains("of sales");
		assertEquals(Collections.singletonList(sales), facade.findByFilter(filter));
		filter.setNameContains(null);
		PagedResult<Workgroup> page = facade.findPagedByFilter(new Page(2, 2), filter);
		assertEquals(Long.valueOf(3), page.getNumTotalRecords());
		assertEquals(1, page.getEntities().size());
		facade.delete(inserted);
		assertEquals(0, facade.findByFilter(filter).size());
	}

	@Test
	public void usersAreReadBackAsTheirOwnClassesAndFilteredByCredential() {
		UserFacade facade = FACTORY.getUserFacade();
		Credential credential = FACTORY.getCredentialFacade().insert(credential("maria"));

		Person person = new Person();
		person.setName("Maria");
		person.setSex(Sex.FEMALE);
		person.setCredential(credential);
		person.setDocuments(Arrays.<Document>asList(document(new DocumentCPF(), "12345678909", person)));
		// insert returns User, so the casts keep the subclass instances for the later findById and
		// delete calls.
		person = (Person) facade.insert(person);
		Company company = new Company();
		company.setName("Perola Ltda");
		company.setDocuments(Arrays.<Document>asList(document(new DocumentCNPJ(), "11222333000181", company)));
		company = (Company) facade.insert(company);

		User readPerson = facade.findById(person);
		// findById is expected to read back the subclass, with fields such as sex and the document
		// subclasses.
		assertTrue(readPerson instanceof Person);
		assertEquals(Sex.FEMALE, ((Person) readPerson).getSex());
		assertTrue(readPerson.getDocuments().get(0) instanceof DocumentCPF);
		assertEquals("12345678909", readPerson.getDocuments().get(0).getNumber());
		User readCompany = facade.findById(company);
		assertTrue(readCompany instanceof Company);
		assertTrue(readCompany.getDocuments().get(0) instanceof DocumentCNPJ);
		readCompany.setName("Perola S.A.");
		facade.update(readCompany);
		assertEquals("Perola S.A.", facade.findById(company).getName());
		assertTrue(facade.findAll().containsAll(Arrays.asList(person, company)));

		UserFilter filter = new UserFilter();
		filter.setCredential(credential);
		// Only the person has a credential, so filtering by it returns that person alone.
		assertEquals(Collections.singletonList(readPerson), facade.findByFilter(filter));
		int total = facade.findAll().size();
		// Page(2, 1) is the second row on its own, taken from all users.
		PagedResult<User> page = facade.findPagedByFilter(new Page(2, 1), new UserFilter());
		assertEquals(Long.valueOf(total), page.getNumTotalRecords());
		assertEquals(1, page.getEntities().size());
		facade.delete(Arrays.<User>asList(person, company));
		assertNull(facade.findById(person));
		assertNull(facade.findById(company));
	}

	@Test
	public void credentialCrudAndPaging() {
		CredentialFacade facade = FACTORY.getCredentialFacade();
		List<Credential> inserted = Arrays.asList(facade.insert(credential("joana")), facade.insert(credential("pedro")),
				facade.insert(credential("tiago")));
		// The login is supplied through a lambda and serves as the key for lookups.
		Credential joana = facade.findById(new Credential(() -> "joana"));
		assertEquals("secret", joana.getPassword());
		assertTrue(joana.getRoles().isEmpty());
		joana.setPassword("changed");
		facade.update(joana);
		assertEquals("changed", facade.findById(joana).getPassword());
		List<Credential> all = facade.findAll();
		assertTrue(all.containsAll(inserted));
		// An empty Credential used as a filter is expected to match every credential.
		assertEquals(all.size(), facade.findByFilter(new Credential()).size());
		PagedResult<Credential> page = facade.findPagedByFilter(new Page(1, 2), new Credential());
		assertEquals(Long.valueOf(all.size()), page.getNumTotalRecords());
		assertEquals(2, page.getEntities().size());
		facade.delete(inserted);
		assertNull(facade.findById(joana));
	}

	@Test
	public void invalidCredentialFailsWithBusinessExceptionAndIsNotStored() {
		CredentialFacade facade = FACTORY.getCredentialFacade();
		// The helper login "abc" is shorter than the @Length rule on the login field, so the
		// insert must fail.
		try {
			facade.insert(credential("abc"));
			fail("a login shorter than its @Length was stored");
		} catch (RuntimeException e) {
			// Searches the thrown exception for a PerolaBusinessException, which must mention the
			// login.
			PerolaBusinessException cause = ExceptionUtil.findException(e, PerolaBusinessException.class);
			assertNotNull(cause);
			assertTrue(cause.getMessage().contains("login"));
		}
		// The failed insert must not leave a row behind.
		assertNull(facade.findById(new Credential(() -> "abc")));
	}

	/**
	 * Builds an unsaved Role whose RolePK pairs the application with the abbreviation.
	 */
	static Role role(Application application, String abbreviation, String name) {
		RolePK id = new RolePK();
		id.setApplication(application);
		id.setAbbreviation(abbreviation);
		Role role = new Role();
		role.setId(id);
		role.setName(name);
		return role;
	}

	/**
	 * Builds an unsaved credential with the password "secret", which credentialCrudAndPaging
	 * checks when reading it back.
	 */
	static Credential credential(String login) {
		Credential credential = new Credential(() -> login);
		credential.setPassword("secret");
		return credential;
	}

	/**
	 * Sets the number and the owning user on the document. The caller also puts the document into
	 * that user's list.
	 */
	private static Document document(Document document, String number, User user) {
		document.setNumber(number);
		document.setUser(user);
		return document;
	}
}
