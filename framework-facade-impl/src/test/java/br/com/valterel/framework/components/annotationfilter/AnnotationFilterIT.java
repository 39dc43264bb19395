/*
 * Integration test that runs AnnotationFilterUtil against the database from PerolaDatabase, using
 * its own annotated search classes the way an outside caller would. insertRows runs once before
 * every test and persists two applications, five operations under the first and one "Alpha" under
 * the second, a credential and two companies, all in one transaction. Every test then reads those
 * shared static rows through the one EntityManager, which close releases, and no test writes rows,
 * so the tests do not depend on run order. Most checks build an OperationSearch through search(),
 * which pins the first application, and then compare name sets with assertNames.
 */
package br.com.valterel.framework.components.annotationfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.valterel.framework.components.annotationfilter.annotation.CustomParameterFilter;
import br.com.valterel.framework.components.annotationfilter.annotation.IgnoreCase;
import br.com.valterel.framework.components.annotationfilter.annotation.JoinType;
import br.com.valterel.framework.components.annotationfilter.annotation.OrderBy;
import br.com.valterel.framework.components.annotationfilter.annotation.ParameterFilter;
import br.com.valterel.framework.components.annotationfilter.exception.FindParameterException;
import br.com.valterel.framework.components.annotationfilter.operation.OperationFilterType;
import br.com.valterel.framework.components.annotationfilter.operation.helper.EndWithHelper;
import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;
import br.com.valterel.framework.components.annotationfilter.types.Between;
import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.application.Operation;
import br.com.valterel.framework.entity.security.Credential;
import br.com.valterel.framework.entity.user.Company;
import br.com.valterel.framework.entity.user.User;
import br.com.valterel.framework.util.PerolaDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AnnotationFilterUtil on the project's entities, as a caller with its own filter classes uses it.
 */
public class AnnotationFilterIT {

	/**
	 * The five operation names persisted under the first application, in this order. The mixed
	 * case makes case-sensitive and ignore-case matches differ ("Alpha" against "alphabet"), and
	 * passing the whole array to assertNames means "every operation of the application".
	 */
	private static final String[] NAMES = { "Alpha", "alphabet", "Beta", "Gamma", "delta" };

	/**
	 * Shared by setup and by every test; opened in insertRows and closed in close.
	 */
	private static EntityManager em;

	/**
	 * The "FLA" application that search() sets on every OperationSearch, which keeps the second
	 * application's "Alpha" out of most results.
	 */
	private static Application application;

	/**
	 * The five persisted operations in NAMES order. comparisonsAndBetween reads their ids by
	 * index, and its expected results require the generated ids to rise in insertion order.
	 */
	private static List<Operation> operations = new ArrayList<Operation>();

	@BeforeClass
	public static void insertRows() {
		// All inserts share one transaction that is committed at the end, so the rows are visible
		// to the queries that the tests run later.
		em = PerolaDatabase.entityManagerFactory().createEntityManager();
		em.getTransaction().begin();
		application = new Application("FLA");
		application.setName("Filters");
		em.persist(application);
		// "FLB" gets its own "Alpha" operation. Only the test that lists both applications reaches
		// it.
		Application other = new Application("FLB");
		other.setName("Other");
		em.persist(other);
		for (String name : NAMES) {
			operations.add(operation(application, name));
		}
		// This operation is not added to operations, so the index-based ids used by the tests
		// refer only to FLA's rows.
		operation(other, "Alpha");
		// The credential is persisted before the company that references it.
		Credential credential = new Credential();
		credential.setLogin("filter-login");
		credential.setPassword("secret");
		em.persist(credential);
		// Both company names start with "flt ", the default prefix in UserSearch. Only the first
		// company has a credential, and the null-check test relies on that difference.
		user("flt with credential", credential);
		user("flt without credential", null);
		em.getTransaction().commit();
	}

	@AfterClass
	public static void close() {
		em.close();
	}

	@Test
	public void textMatchesWithAndWithoutIgnoreCase() {
		OperationSearch search = search();
		search.setNameStart("Alpha");
		assertNames(search, "Alpha");
		search = search();
		search.setNameStartIgnoreCase("ALPHA");
		assertNames(search, "Alpha", "alphabet");
		search = search();
		search.setNameEnd("ta");
		assertNames(search, "Beta", "delta");
		search = search();
		search.setNameContains("lph");
		assertNames(search, "Alpha", "alphabet");
		search = search();
		search.setNameEqualsIgnoreCase("BETA");
		assertNames(search, "Beta");
		search = search();
		search.setNameNotEquals("Beta");
		assertNames(search, "Alpha", "alphabet", "Gamma", "delta");
		search = search();
		search.setNameNotContains("lph");
		assertNames(search, "Beta", "Gamma", "delta");
		search = search();
		// nameCustom goes through EndWithHelper, so "mma" matches only "Gamma".
		search.setNameCustom("mma");
		assertNames(search, "Gamma");
		search = search();
		// A value of three spaces is expected to add no restriction at all, so all five names come
		// back; blank text counts as unset.
		search.setNameContains("   ");
		assertNames(search, NAMES);
	}

	@Test
	public void comparisonsAndBetween() {
		// These are the ids of "alphabet" and "Gamma". Each expectation below holds only if the
		// ids rise in NAMES order.
		Long second = operations.get(1).getId();
		Long fourth = operations.get(3).getId();
		OperationSearch search = search();
		search.setIdGreaterThan(fourth);
		assertNames(search, "delta");
		search = search();
		search.setIdGreaterOrEqualsThan(fourth);
		assertNames(search, "Gamma", "delta");
		search = search();
		search.setIdLessThan(second);
		assertNames(search, "Alpha");
		search = search();
		search.setIdLessOrEqualsThan(second);
		assertNames(search, "Alpha", "alphabet");

		search = search();
		// A Between with both ends null is expected to leave the result unrestricted.
		search.setIdBetween(new Between<Long>());
		assertNames(search, NAMES);
		// The same search object is changed step by step. With begin=second and end=fourth both
		// bounds count, giving alphabet, Beta and Gamma. A null end leaves only "≥ second", and a
		// null begin with end=second leaves only "≤ second".
		search.getIdBetween().setBegin(second);
		search.getIdBetween().setEnd(fourth);
		assertNames(search, "alphabet", "Beta", "Gamma");
		search.getIdBetween().setEnd(null);
		assertNames(search, "alphabet", "Beta", "Gamma", "delta");
		search.getIdBetween().setBegin(null);
		search.getIdBetween().setEnd(second);
		assertNames(search, "Alpha", "alphabet");
	}

	@Test
	public void nullChecksAndJoinedProperty() {
		// Every UserSearch also carries the name prefix "flt ", so only the two companies from
		// insertRows can match.
		UserSearch search = new UserSearch();
		search.setWithoutCredential(true);
		assertEquals("flt without credential", single(search).getName());
		search = new UserSearch();
		search.setWithCredential(true);
		assertEquals("flt with credential", single(search).getName());
		search = new UserSearch();
		// A false IS_NULL flag is expected to invert the check rather than disable it, so only the
		// company with a credential is returned.
		search.setWithoutCredential(false);
		assertEquals("flt with credential", single(search).getName());
		search = new UserSearch();
		// This matches through the path credential.login, which UserSearch declares with a LEFT
		// join.
		search.setLogin("filter-login");
		assertEquals("flt with credential", single(search).getName());
	}

	@Test
	public void collectionContainsAndNotContains() {
		OperationSearch search = search();
		// A list under CONTAINS acts as a membership test. "Omega" matches no row, and
		// NOT_CONTAINS with a list excludes every listed name.
		search.setNames(Arrays.asList("Beta", "delta", "Omega"));
		assertNames(search, "Beta", "delta");
		search = search();
		search.setNamesNot(Arrays.asList("Beta", "delta"));
		assertNames(search, "Alpha", "alphabet", "Gamma");
		// This search skips search(), so no single application is pinned. A new Application("FLB")
		// that carries only its key is enough to match FLB's rows, so "Alpha" is found under both
		// applications, giving 2.
		OperationSearch byApplications = new OperationSearch();
		byApplications.setApplications(Arrays.asList(application, new Application("FLB")));
		byApplications.setNameStart("Alpha");
		assertEquals(2, filter(byApplications).size());
	}

	@Test
	public void existsWithASubquery() {
		OperationSearch search = search();
		// The subquery does not refer to the outer query. The credential persisted in setup makes
		// it non-empty, so all five operations remain.
		Subquery<Credential> credentials = em.getCriteriaBuilder().createQuery().subquery(Credential.class);
		credentials.select(credentials.from(Credential.class));
		search.setExists(credentials);
		assertNames(search, NAMES);
		// The expected empty result relies on no stored company having a null name.
		Subquery<Company> companies = em.getCriteriaBuilder().createQuery().subquery(Company.class);
		Root<Company> company = companies.from(Company.class);
		companies.select(company).where(em.getCriteriaBuilder().isNull(company.get("name")));
		search.setExists(companies);
		assertNames(search);
	}

	@Test
	public void namedAndDefaultOrder() {
		OperationSearch search = search();
		// With no order set, the "default" @OrderBy on name applies. The expected list puts
		// capitalised names first ("Gamma" before "alphabet"), so it depends on case-sensitive
		// sorting.
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma", "alphabet", "delta"), names(filter(search)));
		// "idDesc" selects the second @OrderBy, id descending, which reverses insertion order.
		search.setOrder("idDesc");
		assertEquals(Arrays.asList("delta", "Gamma", "Beta", "alphabet", "Alpha"), names(filter(search)));
		// An unknown order name is expected to fall back to the default ordering; only the first
		// element is checked.
		search.setOrder("unknown");
		assertEquals("Alpha", filter(search).get(0).getName());
	}

	@Test
	public void pagedAndCountCalls() {
		AnnotationFilterUtil util = AnnotationFilterUtil.getInstance(Operation.class);
		// Page(2, 2) is the second page of two rows. In name order (Alpha, Beta, Gamma, alphabet,
		// delta) that page is Gamma and alphabet, while the total still counts all five.
		PagedResult<Operation> page = util.getEntitiesPagedByFilter(em, new Page(2, 2), search());
		assertEquals(Long.valueOf(5), page.getNumTotalRecords());
		assertEquals(Arrays.asList("Gamma", "alphabet"), names(page.getEntities()));
		assertEquals(Long.valueOf(5), util.createTypedQueryCount(em, search()).getSingleResult());

		// These calls take no filter, so they cover every operation in the database, including
		// FLB's. They are therefore compared with one another rather than with a fixed number.
		long all = util.createTypedQueryCountFull(em).getSingleResult();
		assertEquals(all, util.getEntities(em).size());
		PagedResult<Operation> full = util.getEntitiesPaged(em, new Page(1, 3));
		assertEquals(Long.valueOf(all), full.getNumTotalRecords());
		assertEquals(3, full.getEntities().size());

		// The key carries only an id, that of NAMES[2], which is "Beta".
		Operation key = new Operation();
		key.setId(operations.get(2).getId());
		assertEquals("Beta", util.<Operation>getEntityByIdentifier(em, key).getName());
	}

	@Test
	public void filterPropertyWithoutGetterIsReported() {
		try {
			// WithoutGetter has an annotated field but no getter, so the call is expected to throw
			// FindParameterException with the field name in its message.
			AnnotationFilterUtil.getInstance(Operation.class).getEntitiesByFilter(em, new WithoutGetter());
			fail("a filter property without getter was accepted");
		} catch (FindParameterException e) {
			assertTrue(e.getMessage().contains("name"));
		}
	}

	/**
	 * Returns a new search pinned to the FLA application.
	 */
	private static OperationSearch search() {
		OperationSearch search = new OperationSearch();
		search.setApplication(application);
		return search;
	}

	/**
	 * Takes any Object, because the utility reads the annotations of whatever search class it is
	 * given.
	 */
	private static List<Operation> filter(Object search) {
		return AnnotationFilterUtil.getInstance(Operation.class).getEntitiesByFilter(em, search);
	}

	/**
	 * Compares the names as sets, so order and duplicates are ignored. Passing no names expects an
	 * empty result.
	 */
	private static void assertNames(OperationSearch search, String... names) {
		assertEquals(new HashSet<String>(Arrays.asList(names)), new HashSet<String>(names(filter(search))));
	}

	/**
	 * Keeps iteration order, which the ordering and paging checks need.
	 */
	private static List<String> names(Collection<Operation> operations) {
		List<String> names = new ArrayList<String>();
		for (Operation operation : operations) {
			names.add(operation.getName());
		}
		return names;
	}

	/**
	 * Fails unless exactly one user matches, then returns that user.
	 */
	private static User single(UserSearch search) {
		List<User> users = AnnotationFilterUtil.getInstance(User.class).getEntitiesByFilter(em, search);
		assertEquals(1, users.size());
		return users.get(0);
	}

	/**
	 * Persists the operation inside the caller's open transaction; only insertRows calls it.
	 */
	private static Operation operation(Application application, String name) {
		Operation operation = new Operation();
		operation.setApplication(application);
		operation.setName(name);
		em.persist(operation);
		return operation;
	}

	/**
	 * Persists a Company, which AnnotationFilterUtil then finds through User.class.
	 */
	private static void user(String name, Credential credential) {
		Company company = new Company();
		company.setName(name);
		company.setCredential(credential);
		em.persist(company);
	}

	/**
	 * Two named orderings. The order field picks one of them by name, and "default" is used when
	 * order is unset or unknown. The attribute name "collumns" must be kept as spelled.
	 */
	@OrderBy.OrdersBy({ @OrderBy(name = "default", collumns = "name"), @OrderBy(name = "idDesc", collumns = "id", ascending = false) })
	public static class OperationSearch {

		// Carries no propertyName, yet the tests rely on it restricting results to the given
		// application.
		@ParameterFilter
		private Application application;
		// Maps a list onto the same "application" property, as a membership test.
		@ParameterFilter(propertyName = "application", operationType = OperationFilterType.CONTAINS)
		private List<Application> applications;
		@ParameterFilter(propertyName = "name", operationType = OperationFilterType.START_WITH)
		private String nameStart;
		@IgnoreCase
		@ParameterFilter(propertyName = "name", operationType = OperationFilterType.START_WITH)
		private String nameStartIgnoreCase;
		@ParameterFilter(propertyName = "name", operationType = OperationFilterType.END_WITH)
		private String nameEnd;
		@ParameterFilter(propertyName = "name", operationType = OperationFilterType.CONTAINS)
		private String nameContains;
		@ParameterFilter(propertyName = "name", operationType = OperationFilterType.NOT_CONTAINS)
		private String nameNotContains;
		@CustomParameterFilter(propertyName = "name", helperClazz = EndWithHelper.class)
		private String nameCustom;
		@IgnoreCase
		@ParameterFilter(propertyName = "name")
		private String nameEqualsIgnoreCase;
		@ParameterFilter(propertyName = "name", operationType = OperationFilterType.NOT_EQUALS)
		private String nameNotEquals;
		@ParameterFilter(propertyName = "name", operationType = OperationFilterType.CONTAINS)
		private List<String> names;
		@ParameterFilter(propertyName = "name", operationType = OperationFilterType.NOT_CONTAINS)
		private List<String> namesNot;
		@ParameterFilter(propertyName = "id", operationType = OperationFilterType.GREATER_THAN)
		private Long idGreaterThan;
		@ParameterFilter(propertyName = "id", operationType = OperationFilterType.GREATER_OR_EQUALS_THAN)
		private Long idGreaterOrEqualsThan;
		@ParameterFilter(propertyName = "id", operationType = OperationFilterType.LESS_THAN)
		private Long idLessThan;
		@ParameterFilter(propertyName = "id", operationType = OperationFilterType.LESS_OR_EQUALS_THAN)
		private Long idLessOrEqualsThan;
		@ParameterFilter(propertyName = "id", operationType = OperationFilterType.BETWEEN)
		private Between<Long> idBetween;
		// The subquery is evaluated as given; "id" is the property it is attached to.
		@ParameterFilter(propertyName = "id", operationType = OperationFilterType.EXISTS)
		private Subquery<?> exists;
		// This field has no filter annotation; its value selects a named @OrderBy.
		private String order;

		// Each annotated field needs a public getter, as the WithoutGetter test shows.
		public Application getApplication() { return application; }
		public void setApplication(Application application) { this.application = application; }
		public List<Application> getApplications() { return applications; }
		public void setApplications(List<Application> applications) { this.applications = applications; }
		public String getNameStart() { return nameStart; }
		public void setNameStart(String nameStart) { this.nameStart = nameStart; }
		public String getNameStartIgnoreCase() { return nameStartIgnoreCase; }
		public void setNameStartIgnoreCase(String nameStartIgnoreCase) { this.nameStartIgnoreCase = nameStartIgnoreCase; }
		public String getNameEnd() { return nameEnd; }
		public void setNameEnd(String nameEnd) { this.nameEnd = nameEnd; }
		public String getNameContains() { return nameContains; }
		public void setNameContains(String nameContains) { this.nameContains = nameContains; }
		public String getNameNotContains() { return nameNotContains; }
		public void setNameNotContains(String nameNotContains) { this.nameNotContains = nameNotContains; }
		public String getNameCustom() { return nameCustom; }
		public void setNameCustom(String nameCustom) { this.nameCustom = nameCustom; }
		public String getNameEqualsIgnoreCase() { return nameEqualsIgnoreCase; }
		public void setNameEqualsIgnoreCase(String nameEqualsIgnoreCase) { this.nameEqualsIgnoreCase = nameEqualsIgnoreCase; }
		public String getNameNotEquals() { return nameNotEquals; }
		public void setNameNotEquals(String nameNotEquals) { this.nameNotEquals = nameNotEquals; }
		public List<String> getNames() { return names; }
		public void setNames(List<String> names) { this.names = names; }
		public List<String> getNamesNot() { return namesNot; }
		public void setNamesNot(List<String> namesNot) { this.namesNot = namesNot; }
		public Long getIdGreaterThan() { return idGreaterThan; }
		public void setIdGreaterThan(Long idGreaterThan) { this.idGreaterThan = idGreaterThan; }
		public Long getIdGreaterOrEqualsThan() { return idGreaterOrEqualsThan; }
		public void setIdGreaterOrEqualsThan(Long idGreaterOrEqualsThan) { this.idGreaterOrEqualsThan = idGreaterOrEqualsThan; }
		public Long getIdLessThan() { return idLessThan; }
		public void setIdLessThan(Long idLessThan) { this.idLessThan = idLessThan; }
		public Long getIdLessOrEqualsThan() { return idLessOrEqualsThan; }
		public void setIdLessOrEqualsThan(Long idLessOrEqualsThan) { this.idLessOrEqualsThan = idLessOrEqualsThan; }
		public Between<Long> getIdBetween() { return idBetween; }
		public void setIdBetween(Between<Long> idBetween) { this.idBetween = idBetween; }
		public Subquery<?> getExists() { return exists; }
		public void setExists(Subquery<?> exists) { this.exists = exists; }
		public String getOrder() { return order; }
		public void setOrder(String order) { this.order = order; }
	}

	public static class UserSearch {

		/**
		 * This prefix is always set and has no setter, so every UserSearch is restricted to the
		 * companies from insertRows.
		 */
		@ParameterFilter(operationType = OperationFilterType.START_WITH)
		private String name = "flt ";
		@ParameterFilter(propertyName = "credential", operationType = OperationFilterType.IS_NULL)
		private Boolean withoutCredential;
		@ParameterFilter(propertyName = "credential", operationType = OperationFilterType.IS_NOT_NULL)
		private Boolean withCredential;
		/**
		 * The login criterion is reached through a LEFT join on credential.
		 */
		@JoinType(javax.persistence.criteria.JoinType.LEFT)
		@ParameterFilter(propertyName = "credential.login")
		private String login;

		public String getName() { return name; }
		public Boolean getWithoutCredential() { return withoutCredential; }
		public void setWithoutCredential(Boolean withoutCredential) { this.withoutCredential = withoutCredential; }
		public Boolean getWithCredential() { return withCredential; }
		public void setWithCredential(Boolean withCredential) { this.withCredential = withCredential; }
		public String getLogin() { return login; }
		public void setLogin(String login) { this.login = login; }
	}

	/**
	 * Has no getter on purpose, to trigger the FindParameterException that
	 * filterPropertyWithoutGetterIsReported expects.
	 */
	public static class WithoutGetter {

		@ParameterFilter
		private String name = "Alpha";
	}
}
