/*
 * Extends the Mojarra label renderer. After the normal opening output, it appends an info icon
 * that carries helpTitle as its tooltip text. Labels without a non-blank helpTitle render exactly
 * as the base renderer draws them.
 */
package br.com.valterel.framework.components.bootstrap.output.label;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.commons.lang.StringUtils;

/**
 * Output label renderer.
 */
public class LabelRenderer extends com.sun.faces.renderkit.html_basic.LabelRenderer {

	/**
	 * Matches the attribute key the Mojarra base renderer checks in encodeEnd to decide whether to
	 * close the label element.
	 */
	private static final String RENDER_END_ELEMENT = "com.sun.faces.RENDER_END_ELEMENT";

	@Override
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		super.encodeBegin(context, component);

		// Components the base renderer would skip get no icon either.
		if (!shouldEncode(component)) {
			return;
		}

		// helpTitle must be a String here, because the value is cast before the blank check.
		if (component.getAttributes().get("helpTitle") != null
				&& StringUtils.isNotBlank((String) component.getAttributes().get("helpTitle"))) {

			ResponseWriter writer = context.getResponseWriter();
			assert(writer != null);

			// Sets the flag before writing the icon, so encodeEnd closes the label after the icon
			// and the icon stays inside it.
			component.getAttributes().put(RENDER_END_ELEMENT, "yes");
			writer.startElement("i", component);
			writer.writeAttribute("class", "fa fa-info-circle text-yellow", "class");
			writer.writeAttribute("style", "padding-left: 8px; cursor: help;", "style");
			writer.writeAttribute("data-toggle", "tooltip", "data-toggle");
			writer.writeAttribute("data-placement", "top", "data-placement");
			// The tooltip text goes through writeAttribute, which escapes it as an HTML attribute
			// value.
			writer.writeAttribute("title", component.getAttributes().get("helpTitle"), "title");

			writer.endElement("i");
			writer.flush();
		}
	}
}
