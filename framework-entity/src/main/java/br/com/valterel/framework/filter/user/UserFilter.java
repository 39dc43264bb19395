/*
 * Carries one user search criterion, a credential, in a serializable bean; its annotation names no
 * property path or operation, unlike the role and workgroup filters.
 */
package br.com.valterel.framework.filter.user;

import br.com.valterel.framework.components.annotationfilter.annotation.ParameterFilter;
import br.com.valterel.framework.entity.security.Credential;

import java.io.Serializable;

public class UserFilter implements Serializable {

	@ParameterFilter
	private Credential credential;

	public Credential getCredential() {
		return credential;
	}

	public void setCredential(Credential credential) {
		this.credential = credential;
	}

}
