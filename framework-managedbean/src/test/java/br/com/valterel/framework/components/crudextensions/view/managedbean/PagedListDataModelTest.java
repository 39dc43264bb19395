/*
 * Tests the page arithmetic of PagedListDataModel and LazyPagedDataModel. The eager model counts
 * pages from the rows it holds. The lazy model counts them from the total in its PagedResult, and
 * the test checks that it calls findElements only when moved to a different page.
 */
package br.com.valterel.framework.components.crudextensions.view.managedbean;

import static org.junit.Assert.assertEquals;

import br.com.valterel.framework.components.annotationfilter.paginator.Page;
import br.com.valterel.framework.components.annotationfilter.paginator.PagedResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PagedListDataModelTest {

	@Test
	public void totalPagesCountWholeAndPartialPagesAndAtLeastOne() {
		// With 2 rows per page: 0 rows gives (0+1)/2 = 0, which is raised to 1; 4 rows gives 5/2 =
		// 2; 5 rows gives 6/2 = 3.
		assertEquals(Long.valueOf(1), new PagedListDataModel<String>(new Page(1, 2), new ArrayList<String>()).getTotalPage());
		assertEquals(Long.valueOf(2), new PagedListDataModel<String>(new Page(1, 2), Arrays.asList("a", "b", "c", "d")).getTotalPage());
		assertEquals(Long.valueOf(3), new PagedListDataModel<String>(new Page(1, 2), Arrays.asList("a", "b", "c", "d", "e")).getTotalPage());
	}

	@Test
	public void alterCurrentPageKeepsRecordsPerPage() {
		PagedListDataModel<String> model = new PagedListDataModel<String>(new Page(1, 2), Arrays.asList("a", "b", "c"));
		// Changing the page builds a new Page, which must carry over the 2 records per page.
		model.alterCurrentPage(2);
		assertEquals(Integer.valueOf(2), model.getCurrentPage());
		assertEquals(Integer.valueOf(2), model.getPage().getNumRecordsPerPage());
	}

	@Test
	public void lazyModelCountsPagesOnTheTotalAndLoadsOnlyANewPage() {
		final List<Integer> loaded = new ArrayList<Integer>();
		LazyPagedDataModel<String> model = new LazyPagedDataModel<String>(
				new PagedResult<String>(new Page(1, 10), Arrays.asList("a"), 21L)) {
			@Override
			public PagedResult<String> findElements(Page page) {
				loaded.add(page.getNumPage());
				return new PagedResult<String>(page, Collections.singletonList("p" + page.getNumPage()), 21L);
			}
		};
		// 21 records at 10 per page need 3 pages, even though only one row is held.
		assertEquals(Long.valueOf(3), model.getTotalPage());
		model.alterCurrentPage(1);
		// Moving to page 1, which is already current, must not load anything.
		assertEquals(Collections.emptyList(), loaded);
		model.alterCurrentPage(3);
		assertEquals(Arrays.asList(3), loaded);
		model.setRowIndex(0);
		assertEquals("p3", model.getRowData());
		// The row count reports the total of 21, not the single row of the loaded page.
		assertEquals(21, model.getRowCount());
		// Exactly 20 records at 10 per page fill 2 pages, with no partial third page.
		assertEquals(Long.valueOf(2), new LazyPagedDataModel<String>(
				new PagedResult<String>(new Page(1, 10), Arrays.asList("a"), 20L)) {
			@Override
			public PagedResult<String> findElements(Page page) {
				return null;
			}
		}.getTotalPage());
	}
}
