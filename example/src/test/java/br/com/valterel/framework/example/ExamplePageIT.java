/*
 * Seeds one application and twelve roles through the back end, then checks the example page served
 * at a fixed local address against what the role facade reports for the same pages. The first test
 * reads the page with a GET. The second posts back the page-2 link of the navigation component.
 * The third drives a paged managed bean directly in the test JVM. The static role facade is shared
 * by the seeding, the expected values and the bean. The default cookie manager is installed after
 * seeding, so cookies set by a GET are sent with the postback that follows it.
 */
package br.com.valterel.framework.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.crudextensions.facade.ExtensionCrudFacadeIf;
import br.com.valterel.framework.components.crudextensions.view.managedbean.AbstractExtensionPagedFilterCrudManagedBean;
import br.com.valterel.framework.components.crudextensions.view.managedbean.PagedListDataModel;
import br.com.valterel.framework.entity.application.Application;
import br.com.valterel.framework.entity.security.Role;
import br.com.valterel.framework.entity.security.RolePK;
import br.com.valterel.framework.facade.ApplicationFacade;
import br.com.valterel.framework.facade.PerolaServiceFactory;
import br.com.valterel.framework.facade.RoleFacade;
import br.com.valterel.framework.filter.security.RoleFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The example page, requested over HTTP from the started server, on roles of the back end.
 */
public class ExamplePageIT {

	/**
	 * The server must already be listening at this address with the example application deployed,
	 * or every request fails.
	 */
	private static final String PAGE = "http://127.0.0.1:8080/example/index.xhtml";

	/**
	 * Obtained once when the class loads and used by every test and helper, so expectations come
	 * from the same facade that serves the page.
	 */
	private static final RoleFacade ROLES = PerolaServiceFactory.getInstance().getRoleFacade();

	/**
	 * Runs once before all tests. It leaves application EXA and the roles ROLE01 to ROLE12 in the
	 * back end.
	 */
	@BeforeClass
	public static void insertRoles() throws Exception {
		Properties props = new Properties();
		// This property selects the JBoss EJB client naming, which is what resolves the "ejb:"
		// name looked up below.
		props.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
		ApplicationFacade applications = (ApplicationFacade) new InitialContext(props)
				.lookup("ejb:Perola/framework-facade-impl/Application!" + ApplicationFacade.class.getName());
		Application application = new Application("EXA");
		application.setName("Example");
		applications.insert(application);
		// Twelve roles at ten per page make two pages: page 1 holds ten rows and page 2 holds the
		// rest, at least two.
		for (int i = 1; i <= 12; i++) {
			RolePK id = new RolePK();
			id.setApplication(application);
			// The %02d pads to two digits: 1 gives ROLE01 and 12 gives ROLE12.
			id.setAbbreviation(String.format("ROLE%02d", i));
			Role role = new Role();
			role.setId(id);
			role.setName("Example role " + i);
			ROLES.insert(role);
		}
		CookieHandler.setDefault(new CookieManager());
	}

	@Test
	public void pageShowsEachComponentOnRolesOfTheBackEnd() throws IOException {
		String html = request(PAGE, null);
		// The filter is empty, so the total counts every role in the back end, not only the twelve
		// seeded ones.
		long total = ROLES.findPagedByFilter(new Page(1, 10), new RoleFilter()).getNumTotalRecords();
		assertRows(html, 1);
		assertTrue(html.contains("Exibindo 1 até 10 de " + total + " registros"));
		// Both the navigation and the paginator components must render a link labelled 2, each
		// under its own form prefix.
		assertTrue(Pattern.compile("<a id=\"lazy:navigation:[^\"]+\"[^>]*>2</a>").matcher(html).find());
		assertTrue(Pattern.compile("<a id=\"lazy:paginator:[^\"]+\"[^>]*>2</a>").matcher(html).find());
		assertTrue(html.contains("<label for=\"form:name\" class=\"control-label\">Nome<i class=\"fa fa-info-circle"));
		assertTrue(html.contains("title=\"Nome do perfil, obrigatório\""));
		assertTrue(html.contains("url: \"/example/events.json\""));
		assertTrue(html.contains("var about = new PerolaModal("));
		assertTrue(html.contains("<div id=\"prime:roles\" class=\"ui-datatable"));
		// JSF writes this text in place of a resource URL it cannot resolve, so its absence means
		// every referenced resource was found.
		assertTrue(!html.contains("RES_NOT_FOUND"));
	}

	@Test
	public void postbackOnPage2OfTheNavigationShowsTheNextRows() throws IOException {
		String html = request(PAGE, null);
		Matcher link = Pattern.compile("<a id=\"(lazy:navigation:[^\"]+)\"[^>]*>2</a>").matcher(html);
		Matcher viewState = Pattern.compile("name=\"javax.faces.ViewState\" [^>]*value=\"([^\"]+)\"").matcher(html);
		// The && skips the view-state search when no link is found; the assertion then fails
		// before group() could throw.
		assertTrue(link.find() && viewState.find());
		// The lazy field marks form lazy as submitted. The link's client id is posted as both name
		// and value so the page treats that link as clicked.
		String form = "lazy=lazy&javax.faces.ViewState=" + URLEncoder.encode(viewState.group(1), "UTF-8") + "&"
				+ URLEncoder.encode(link.group(1), "UTF-8") + "=" + URLEncoder.encode(link.group(1), "UTF-8");
		html = request(PAGE, form);
		long total = ROLES.findPagedByFilter(new Page(1, 10), new RoleFilter()).getNumTotalRecords();
		// With a total of 12 this expects "Exibindo 11 até 12 de 12 registros"; with 25 it expects
		// "11 até 20 de 25".
		assertTrue(html.contains("Exibindo 11 até " + Math.min(20, total) + " de " + total + " registros"));
		assertRows(html, 2);
		assertTrue(Pattern.compile("<li class=\"active\"><a id=\"lazy:navigation:[^\"]+\"[^>]*>2</a>").matcher(html).find());
	}

	@Test
	public void filterOfThePagedBeanListsTheRolesOfItsFilter() {
		// Only the facade is supplied; filter(), the data model and the selection all come from
		// the abstract bean.
		AbstractExtensionPagedFilterCrudManagedBean<Role, RoleFilter> bean = new AbstractExtensionPagedFilterCrudManagedBean<Role, RoleFilter>() {
			@Override
			public ExtensionCrudFacadeIf<Role, RoleFilter> getFacade() {
				return ROLES;
			}
		};
		// Restricts the list to application EXA, so only the twelve seeded roles count.
		bean.getFilter().setApplication(new Application("EXA"));
		bean.filter();
		PagedListDataModel<Role> model = (PagedListDataModel<Role>) bean.getDataModel();
		// The row count is the filter's total (12), spread over two pages, with the first page
		// current after filter().
		assertEquals(12, model.getRowCount());
		assertEquals(Long.valueOf(2), model.getTotalPage());
		assertEquals(Integer.valueOf(1), model.getCurrentPage());
		assertTrue(bean.getEntitySelected().isEmpty());
	}

	/**
	 * Takes the expected rows from the facade for the same page at ten per page. The cells must
	 * match the rendered markup exactly, including the newline between cells. The row text is the
	 * failure message.
	 */
	private static void assertRows(String html, int page) {
		List<Role> roles = ROLES.findPagedByFilter(new Page(page, 10), new RoleFilter()).getEntities();
		for (Role role : roles) {
			String row = "<td>" + role.getId().getApplication().getAbbreviation() + "</td>\n<td>" + role.getId().getAbbreviation()
					+ "</td>\n<td>" + role.getName() + "</td>";
			assertTrue(row, html.contains(row));
		}
	}

	/**
	 * A null form sends a GET. Writing a form body makes HttpURLConnection send a POST instead.
	 */
	private static String request(String url, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes("UTF-8"));
			}
		}
		assertEquals(200, connection.getResponseCode());
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream, which ends the loop.
			for (int read; (read = in.read(buffer)) > 0;) {
				body.write(buffer, 0, read);
			}
		}
		return body.toString("UTF-8");
	}
}
