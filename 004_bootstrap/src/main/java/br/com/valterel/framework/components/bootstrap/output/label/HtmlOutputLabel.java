package br.com.valterel.framework.components.bootstrap.output.label;

/**
 * Label
 */
public class HtmlOutputLabel extends javax.faces.component.html.HtmlOutputLabel {
	
    public HtmlOutputLabel() {
        super();
        setRendererType("br.com.valterel.framework.components.bootstrap.output.Label");
    }
	
	protected enum PropertyKeys {
		helpTitle;
	}
	
    public void setFor(String _for) {
    	getStateHelper().put(PropertyKeys.helpTitle, _for);
    }

    public String getLang() {
        return (String) getStateHelper().eval(PropertyKeys.helpTitle);
    }
}
