package br.com.valterel.framework.components.annotationfilter.paginator;

import java.io.Serializable;

/**
 * This entity is used to inform the page wanted in a paged search
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both values are nullable Integers with no range check. The page number starts at 1, as the
	 * constructor documents.
	 */
	private Integer numPage;

	private Integer numRecordsPerPage;

	/**
	 * Constructor to create object and initialize attributes
	 * @param numPage The number of the page, starting at 1
	 * @param numRecordsPerPage The number of records in each page
	 */
	public Page(Integer numPage, Integer numRecordsPerPage) {
		this.numPage = numPage;
		this.numRecordsPerPage = numRecordsPerPage;
	}

	public Integer getNumPage() {
		return numPage;
	}

	public Integer getNumRecordsPerPage() {
		return numRecordsPerPage;
	}

}
