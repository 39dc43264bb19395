/*
 * A modal component whose title, widget and size settings are plain fields rather than StateHelper
 * entries. Its modal id is created the first time it is asked for, unless one was set.
 */
package br.com.valterel.framework.components.bootstrap.modal;

import br.com.valterel.framework.components.bootstrap.UIBootstrapComponentBase;

import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;

@FacesComponent("UIBootstrapModal")
@ResourceDependency(library = "bootstrap", name = "js/components/modal.js")
public class UIBootstrapModal extends UIBootstrapComponentBase {

	private String title;
	private String widget;
	private String idModal;
	
	/**
	 * The size values may be null.
	 */
	private Integer width;
	private Integer height;
	private Integer maxHeight;
	
	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getMaxHeight() {
		return maxHeight;
	}

	public void setMaxHeight(Integer maxHeight) {
		this.maxHeight = maxHeight;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWidget() {
		return widget;
	}

	public void setWidget(String widget) {
		this.widget = widget;
	}

	/**
	 * The first call without a set id builds "modal" plus an id from this naming container's
	 * createUniqueId. Later calls on the same instance return that cached value.
	 */
	public String getIdModal() {
		if (idModal == null) {
			setIdModal("modal".concat(createUniqueId(getFacesContext(), null)));
		}
		return idModal;
	}

	public void setIdModal(String idModal) {
		this.idModal = idModal;
	}
	
	
}
