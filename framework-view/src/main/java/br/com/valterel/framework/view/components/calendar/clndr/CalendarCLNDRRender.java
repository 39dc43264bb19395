/*
 * Writes a calendar as a div with the component's client id. Inside the div is a text/template
 * script that holds the underscore template clndr draws from. After the div comes an inline script
 * that creates the clndr widget on it and stores the widget in a page-level variable named after
 * the widget attribute. That script also defines a function that fetches the month's events by GET
 * and hands them to the widget. The function runs once on load and again on every month change.
 * The client id, template id, widget name and function name are computed once and reused, so the
 * HTML ids and the JavaScript references stay in step.
 */
package br.com.valterel.framework.view.components.calendar.clndr;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UINamingContainer;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;
import javax.faces.render.Renderer;

import br.com.valterel.framework.view.components.PerolaComponentFamily;

/**
 * <p>
 * Renderizador do calendário baseado no plugin do JQuery <code>CLNDR</code>,
 * plugin flexível para criar calendários totalmente customizáveis.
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
@FacesRenderer(componentFamily = PerolaComponentFamily.CALENDAR_FAMILY, rendererType = CalendarCLNDRRender.RENDER_TYPE)
public class CalendarCLNDRRender extends Renderer {

	/**
	 * Must equal what CalendarCLNDRComponent's constructor sets; together with CALENDAR_FAMILY it
	 * forms the lookup key for this renderer.
	 */
	public static final String	RENDER_TYPE	= "br.com.valterel.framework.view.components.calendar.CalendarCLNDRRender";

	@Override
	public void encodeBegin(final FacesContext context, final UIComponent component) throws IOException {
		super.encodeBegin(context, component);

		final CalendarCLNDRComponent componentCLNDR = (CalendarCLNDRComponent) component;

		final String clientId = component.getContainerClientId(context);
		// For a client id of form:cal, the template id is form:cal:clndr-template.
		final String templateId = clientId.concat(":clndr-template");

		String widget = componentCLNDR.getWidget();
		// Without a widget attribute, colons become underscores, so form:cal yields the variable
		// form_cal. Because the global variable and the update function both derive from this
		// name, each calendar on a page needs a distinct one.
		widget = (widget == null) ? clientId.replaceAll(":", "_") : widget;
		// For example, form_cal__func.
		final String functionUpdate = widget.concat("__func");

		String headers = componentCLNDR.getHeaders();
		// The headers value is written unescaped into the ajax options as a JavaScript expression,
		// so it must be a valid object literal. The default {} sends no extra headers.
		headers = (headers == null) ? "{}" : headers;

		String type = componentCLNDR.getType();
		// The type becomes a second CSS class, so the default yields class="clndr mini-clndr".
		type = (type == null) ? "mini-clndr" : type;

		final ResponseWriter writer = context.getResponseWriter();
		writer.startElement("div", component);
		writer.writeAttribute("id", clientId, "id");
		writer.writeAttribute("class", "clndr ".concat(type), "class");
		// The browser does not run a text/template script; the clndr setup below reads its inner
		// HTML as the template.
		writer.startElement("script", component);
		writer.writeAttribute("id", templateId, "id");
		writer.writeAttribute("type", "text/template", "type");

		// In underscore templates, <%= %> inserts a value raw and <%- %> HTML-escapes it. Here the
		// month and day values are inserted raw, while event URLs, dates and titles are escaped.
		final StringBuilder template = new StringBuilder();
		template.append("<div class=\"controls\">");
		template.append(
				"    <div class=\"clndr-previous-button\">&lsaquo;</div><div class=\"month\"><%= month %></div><div class=\"clndr-next-button\">&rsaquo;</div>");
		template.append("</div>");
		template.append("<div class=\"days-container\">");
		template.append("   <div class=\"days\">");
		template.append("     <div class=\"headers\">");
		template.append(
				"       <% _.each(daysOfTheWeek, function(day) { %><div class=\"day-header\"><%= day %></div><% }); %>");
		template.append("     </div>");
		template.append(
				"     <% _.each(days, function(day) { %><div class=\"<%= day.classes %>\" id=\"<%= day.id %>\"><%= day.day %></div><% }); %>");
		template.append("   </div>");
		template.append("   <div class=\"events\">");
		template.append("     <div class=\"headers\">");
		template.append("       <div class=\"x-button\">x</div>");
		template.append("       <div class=\"event-header\">EVENTOS</div>");
		template.append("     </div>");
		template.append("     <div class=\"events-list\">");
		template.append("       <% _.each(eventsThisMonth, function(event) { %>");
		template.append("         <div class=\"event\">");
		template.append("           <a href=\"<%- event.url %>\">");
		// An event with a date shows as DD/MM/YYYY. Otherwise it shows its start and end as
		// DD/MM/YYYY H:m joined by " à ".
		template.append(
				"              <%- (event.date ? moment.utc(event.date).format('DD/MM/YYYY') : (moment.utc(event.start).format('DD/MM/YYYY H:m') + ' \u00e0 ' + moment.utc(event.end).format('DD/MM/YYYY H:m'))) %>: <%- event.title %>");
		template.append("           </a>");
		template.append("         </div>");
		template.append("       <% }); %>");
		template.append("     </div>");
		template.append("   </div>");
		template.append("</div>");
		// write emits the text without escaping, so the template markup reaches the page exactly
		// as built.
		writer.write(template.toString());
		writer.endElement("script");
		writer.endElement("div");

		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", "type");
		final StringBuilder script = new StringBuilder();

		script.append("  var currentMonth = moment.utc().format('YYYY-MM'); \n");
		script.append("  var nextMonth    = moment.utc().add('month', 1).format('YYYY-MM'); \n");
		// The id passes through getIdFullComponentForJQuery, because jQuery would read an
		// unescaped colon in an id selector as a pseudo-class.
		script.append("  var " + widget + " = $(\"#" + getIdFullComponentForJQuery(context, clientId)
				+ "\").clndr({ \n");
		// Passing moment.utc keeps clndr in UTC, matching the moment.utc parsing in the template
		// and in the ajax handler.
		script.append("     moment: moment.utc, \n");
		script.append("     template: $(\"#" + getIdFullComponentForJQuery(context, templateId) + "\").html(), \n");
		script.append("     events: {}, \n");
		// These names match the fields built in the ajax done handler: items with start and end
		// span several days, and items with only a date fill a single day.
		script.append("     multiDayEvents: { \n");
		script.append("\t       endDate: 'end', \n");
		script.append("\t       singleDay: 'date', \n");
		script.append("\t       startDate: 'start' \n");
		script.append("\t    }, \n");
		script.append("     clickEvents: { \n");
		// When the clicked day has events, the function adds show-events to the days container;
		// the x-button removes it again.
		script.append("        click: function(target) { \n");
		script.append("            if(target.events.length) { \n");
		script.append("                var daysContainer = $(\"#" + getIdFullComponentForJQuery(context, clientId)
				+ "\").find('.days-container'); \n");
		script.append("                daysContainer.toggleClass('show-events', true); \n");
		script.append("                $(\"#" + getIdFullComponentForJQuery(context, clientId)
				+ "\").find('.x-button').click( function() { \n");
		script.append("                     daysContainer.toggleClass('show-events', false); \n");
		script.append("                 }); \n");
		script.append("            } \n");
		script.append("       }, \n");
		// The update function can be named here before its declaration below because JavaScript
		// hoists function declarations.
		script.append("       onMonthChange: " + functionUpdate + " \n");
		script.append("   }, \n");
		script.append("   adjacentDaysChangeMonth: true, \n");
		script.append("   forceSixRows: true \n");
		script.append("}); \n");
		// The function receives a moment for the shown month. moment's month() is zero-based, so
		// January is sent as month 0.
		script.append("   function " + functionUpdate + "(month) { \n");
		script.append("\t\t   $.ajax({ \n");
		script.append("\t\t       method: \"GET\", \n");
		// The URL is escaped for a double-quoted JavaScript string. If the attribute is unset,
		// String.valueOf turns it into the text null.
		script.append("\t\t       url: \"" + escapeJavaScriptString(String.valueOf(componentCLNDR.getUrlRestEvents()))
				+ "\", \n");
		script.append("\t\t       data: { month: month.month(), year: month.year() }, \n");
		script.append("\t\t       headers: " + headers + " \n");
		script.append("\t   \t    }) \n");
		script.append("\t\t   .done(function(result) { \n");
		script.append("            var itens = []; \n");
		script.append("\t\t       var item = null; \n");
		// Each result with an end becomes an item with start and end moments. Any other result
		// becomes an item whose date is taken from its start.
		script.append("\t\t       $(result).each(function( index ) { \n");
		script.append("\t\t           item = {}; \n");
		script.append("\t\t           item.title = this.title; \n");
		script.append("          \t   if ( this.end ) { \n");
		script.append("\t\t\t            item.start = moment.utc(this.start); \n");
		script.append("\t\t\t            item.end = moment.utc(this.end); \n");
		script.append("\t\t\t       } else { \n");
		script.append("\t\t\t            item.date = moment.utc(this.start); \n");
		script.append("\t\t\t       } \n");
		script.append("\t               itens.push(item); \n");
		script.append("\t\t       }); \n");
		// Replaces the widget's events with the freshly fetched list for the month.
		script.append("            " + widget + ".setEvents( itens ); \n");
		script.append("\t\t\t}) \n");
		// A failed request is only logged to the console.
		script.append("\t\t    .fail(function( jqxhr, textStatus, error ) { \n");
		script.append("\t\t        var err = textStatus + \", \" + error; \n");
		script.append("\t\t\t    console.log( \"Request Failed: \" + err ); \n");
		script.append("\t\t\t}); \n");
		script.append("\t  }\t\n");
		// The first call loads events for the current UTC month without waiting for a month
		// change.
		script.append("   " + functionUpdate + "(moment.utc()); \n");

		writer.write(script.toString());

		writer.endElement("script");
	}

	@Override
	public void encodeEnd(final FacesContext context, final UIComponent component) throws IOException {
		// All markup is opened and closed in encodeBegin, so nothing more is written here.
		super.encodeEnd(context, component);
	}

	/**
	 * The Java literal holds four backslashes, and replaceAll's replacement turns them into two,
	 * so form:cal is written as form\\:cal. The JavaScript string then reduces this to form\:cal,
	 * the escaped selector jQuery needs.
	 */
	public String getIdFullComponentForJQuery(final FacesContext facesContext, final String idComponent) {
		// escapes the separator so jQuery does not read it as a selector
		return idComponent.replaceAll(getSeparatorComponentId(facesContext),
				"\\\\\\\\" + getSeparatorComponentId(facesContext));
	}

	/**
	 * The separator comes from the application's configuration and defaults to a colon.
	 */
	protected String getSeparatorComponentId(final FacesContext facesContext) {
		return String.valueOf(UINamingContainer.getSeparatorChar(facesContext));
	}

	private static String escapeJavaScriptString(final String value) {
		final StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			switch (c) {
			case '\\':
				escaped.append("\\\\");
				break;
			case '"':
				escaped.append("\\\"");
				break;
			case '\'':
				escaped.append("\\'");
				break;
			case '\n':
				escaped.append("\\n");
				break;
			case '\r':
				escaped.append("\\r");
				break;
			case '<':
				escaped.append("\\u003C");
				break;
			case '>':
				escaped.append("\\u003E");
				break;
			case '\u2028':
				escaped.append("\\u2028");
				break;
			case '\u2029':
				escaped.append("\\u2029");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

}
