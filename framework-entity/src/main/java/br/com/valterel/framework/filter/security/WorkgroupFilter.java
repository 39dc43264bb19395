/*
 * Holds workgroup search criteria in a serializable bean. Its fields are read and written only
 * through plain getters and setters, and each carries an annotation naming the property path it
 * matches.
 */
package br.com.valterel.framework.filter.security;

import br.com.valterel.framework.components.annotationfilter.annotation.ParameterFilter;
import br.com.valterel.framework.components.annotationfilter.operation.OperationFilterType;
import br.com.valterel.framework.entity.application.Application;

import java.io.Serializable;

public class WorkgroupFilter implements Serializable {
	
	/**
	 * As in the role filter, the nested path id.application reaches the application through the id
	 * property.
	 */
	@ParameterFilter(propertyName = "id.application")
	private Application application;
	
	@ParameterFilter(propertyName = "name", operationType = OperationFilterType.CONTAINS )
	private String nameContains;

	public Application getApplication() {
		return application;
	}

	public void setApplication(Application application) {
		this.application = application;
	}

	public String getNameContains() {
		return nameContains;
	}

	public void setNameContains(String nameContains) {
		this.nameContains = nameContains;
	}

}
