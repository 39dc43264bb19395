/*
 * Swaps the standard output label's renderer for the Bootstrap label renderer and adds a helpTitle
 * attribute kept in the StateHelper.
 */
package br.com.valterel.framework.components.bootstrap.output.label;

/**
 * Label
 */
public class HtmlOutputLabel extends javax.faces.component.html.HtmlOutputLabel {
	
    public HtmlOutputLabel() {
        super();
        // This renderer type string is how JSF picks the renderer for this component.
        setRendererType("br.com.valterel.framework.components.bootstrap.output.Label");
    }
	
	protected enum PropertyKeys {
		helpTitle;
	}
	
    public void setHelpTitle(String helpTitle) {
    	getStateHelper().put(PropertyKeys.helpTitle, helpTitle);
    }

    public String getHelpTitle() {
        // eval also resolves a value expression bound to helpTitle, not only a literal value.
        return (String) getStateHelper().eval(PropertyKeys.helpTitle);
    }
}
