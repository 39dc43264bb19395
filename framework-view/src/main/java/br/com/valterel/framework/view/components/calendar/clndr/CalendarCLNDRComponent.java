/*
 * Declares the JSF component behind the calendar-clndr tag in the shared namespace, and makes JSF
 * add the prism, clndr, moment and underscore resources to any page that uses it. The constructor
 * binds every instance to CalendarCLNDRRender, which reads the four attributes below while writing
 * the markup and script. The attributes live in the StateHelper, so they survive postbacks and may
 * be literals or value expressions.
 */
package br.com.valterel.framework.view.components.calendar.clndr;

import br.com.valterel.framework.view.components.PerolaComponentDependencies;
import br.com.valterel.framework.view.components.PerolaComponentFamily;
import br.com.valterel.framework.view.components.calendar.UIAbstractCalendar;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;

/**
 * <p>
 * Componente para montar um calendário baseado no plugin do JQuery
 * <code>CLNDR</code>, plugin flexível para criar calendários totalmente
 * customizáveis.
 * <p>
 * Dependências: Os seguintes arquivos js e css devem estar no projeto
 * (client-side)
 * <ul>
 * <li>prism (prism.css, prism.js) 1;</li>
 * <li>clndr (clndr.css, clndr.min.js) 1.4.7;</li>
 * <li>moment-with-locales.min.js 2.17.1;</li>
 * <li>underscore.js 1.5.2</li>
 * </ul>
 */
@ResourceDependencies({ @ResourceDependency(library = "prism", name = "/1/css/prism.css"),
		@ResourceDependency(library = "clndr", name = "/1_4_7/css/clndr.css"),
		@ResourceDependency(library = "prism", name = "/1/js/prism.js"),
		@ResourceDependency(library = "moment", name = "/2_17_1/js/moment-with-locales.min.js"),
		@ResourceDependency(library = "underscore", name = "/1_5_2/js/underscore.js"),
		@ResourceDependency(library = "clndr", name = "/1_4_7/js/clndr.min.js"), })
@FacesComponent(value = "br.com.valterel.framework.view.components.calendar.CalendarCLNDR", namespace = PerolaComponentDependencies.NAMESPACE, createTag = true, tagName = "calendar-clndr")
public class CalendarCLNDRComponent extends UIAbstractCalendar {

	// Must stay equal to the value in @FacesComponent, because that is the type under which JSF
	// registers the component.
	public static final String	COMPONENT_TYPE	= "br.com.valterel.framework.view.components.calendar.CalendarCLNDR";

	// The constant names act as the keys for attribute values in the StateHelper. The getters and
	// setters each use one of them.
	enum PropertyKeys {
		urlRestEvents, widget, headers, type
	}

	// Returns the same family as the inherited method. Together with the renderer type, it must
	// match the @FacesRenderer declaration, or JSF finds no renderer.
	@Override
	public String getFamily() {
		return PerolaComponentFamily.CALENDAR_FAMILY;
	}

	// Setting the renderer type here means instances created by the tag and those built in code
	// both render through CalendarCLNDRRender.
	public CalendarCLNDRComponent() {
		setRendererType(CalendarCLNDRRender.RENDER_TYPE);
	}

	// eval returns the stored literal or evaluates a bound expression, and gives null when nothing
	// is set. The renderer substitutes defaults for widget, headers and type, but not for this
	// value.
	public String getUrlRestEvents() {
		return (String) getStateHelper().eval(PropertyKeys.urlRestEvents, null);
	}

	public void setUrlRestEvents(String urlRestEvents) {
		getStateHelper().put(PropertyKeys.urlRestEvents, urlRestEvents);
	}

	public String getHeaders() {
		return (String) getStateHelper().eval(PropertyKeys.headers, null);
	}

	public void setHeaders(String headers) {
		getStateHelper().put(PropertyKeys.headers, headers);
	}

	public String getWidget() {
		return (String) getStateHelper().eval(PropertyKeys.widget, null);
	}

	public void setWidget(String widget) {
		getStateHelper().put(PropertyKeys.widget, widget);
	}

	public String getType() {
		return (String) getStateHelper().eval(PropertyKeys.type, null);
	}

	public void setType(String type) {
		getStateHelper().put(PropertyKeys.type, type);
	}

}
