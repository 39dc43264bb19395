package br.com.valterel.framework.components.bootstrap.navigation;

import java.io.Serializable;

/**
 * Link to a page in a navigation or paginator component.
 */
public class NavigationPage implements Serializable {

	private static final long serialVersionUID = 1L;

	private int numberPage;

	private boolean active;

	/**
	 * Holds the page number shown by the link and whether it is the current page.
	 */
	public NavigationPage(int numberPage, boolean active) {
		this.numberPage = numberPage;
		this.active = active;
	}

	public int getNumberPage() {
		return numberPage;
	}

	public boolean isActive() {
		return active;
	}

}
