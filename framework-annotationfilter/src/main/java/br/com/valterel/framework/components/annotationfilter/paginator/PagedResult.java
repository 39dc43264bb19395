package br.com.valterel.framework.components.annotationfilter.paginator;

import java.io.Serializable;
import java.util.List;

/**
 * This entity is used to return search result in compose paged result
 * @param <Entity> The type to result of search
 */
public class PagedResult<Entity> implements Serializable{

	private Page page;
	
	private List<Entity> entities;
	
	/**
	 * Total number of records the search matched across all pages, not the size of entities.
	 */
	private Long numTotalRecords;
	
	/**
	 * Default constructor to create object without initialize attributes
	 */
	public PagedResult(){} 
	
	/**
	 * Constructor to create object and initialize attributes
	 * @param page The data paged
	 * @param entities The result of query
	 * @param numTotalRecords The total number of records to search
	 */
	public PagedResult(Page page, List<Entity> entities, Long numTotalRecords){
		this.page = page;
		// The list is stored as given, without copying, so later changes made by the caller show
		// through getEntities.
		this.entities = entities;
		this.numTotalRecords = numTotalRecords;
	}

	public Page getPage() {
		return page;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Long getNumTotalRecords() {
		return numTotalRecords;
	}

}
