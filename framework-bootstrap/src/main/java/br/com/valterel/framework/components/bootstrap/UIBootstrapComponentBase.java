/*
 * Escapes the naming-container separator in client ids so the ids can be used in jQuery selectors
 * written inside JavaScript string literals.
 */
package br.com.valterel.framework.components.bootstrap;

import javax.faces.component.UINamingContainer;

public class UIBootstrapComponentBase extends UINamingContainer {
	
    public String getIdFullComponentForJQuery() {
        // The replacement string puts two backslashes before each separator, so "form:name"
        // becomes "form\\:name", which a JavaScript string literal reads as "form\:name".
        return getClientId().replaceAll(getSeparatorComponentId(), "\\\\\\\\" + getSeparatorComponentId());
    }
    
    public String getIdFullComponentForJQuery(String idComponent) {
        // The id is resolved relative to this component through findComponent before its client id
        // is escaped.
        return findComponent(idComponent).getClientId().replaceAll(getSeparatorComponentId(), "\\\\\\\\" + getSeparatorComponentId());
    }
    
    protected String getSeparatorComponentId() {
        return String.valueOf(UINamingContainer.getSeparatorChar(getFacesContext()));
    }
}
