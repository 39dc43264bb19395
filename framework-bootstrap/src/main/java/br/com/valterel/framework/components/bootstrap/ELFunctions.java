/*
 * Turns the JSF messages queued for one client id into a Bootstrap validation-state CSS class. The
 * messages are sorted so the most severe comes first, and that first message's severity picks the
 * class. No messages gives an empty string.
 */
package br.com.valterel.framework.components.bootstrap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * JSF EL functions.
 */
public final class ELFunctions {
	
	private ELFunctions() {
	}

	public static String validationStateStyleClassFor(final String clientId) {
		// Sorting works on this copy, so the context's own message list keeps its order.
		List<FacesMessage> facesMessages = new ArrayList<FacesMessage>(
				FacesContext.getCurrentInstance().getMessageList(clientId));

		if (facesMessages == null || facesMessages.isEmpty()) {
			return "";
		} else {
			// Sorts ascending by rank: FATAL 0, ERROR 1, WARN 2, anything else such as INFO 4. For
			// a WARN and an ERROR, the ERROR comes first.
			Collections.sort(facesMessages, new Comparator<FacesMessage>() {

				@Override
				public int compare(FacesMessage o1, FacesMessage o2) {
					return value(o1.getSeverity()).compareTo(value(o2.getSeverity()));
				}

				private Integer value(final FacesMessage.Severity arg) {
					if (arg.equals(FacesMessage.SEVERITY_ERROR)) {
						return 1;
					} else if (arg.equals(FacesMessage.SEVERITY_WARN)) {
						return 2;
					} else if (arg.equals(FacesMessage.SEVERITY_FATAL)) {
						return 0;
					} else {
						return 4;
					}
				}
			});

			// Only the top message counts: a lone INFO gives "has-success", WARN without ERROR or
			// FATAL gives "has-warning", and FATAL or ERROR give "has-error".
			if (facesMessages.get(0).getSeverity().equals(FacesMessage.SEVERITY_WARN)) {
				return "has-warning";
			} else if (facesMessages.get(0).getSeverity().equals(FacesMessage.SEVERITY_INFO)) {
				return "has-success";
			} else if (facesMessages.get(0).getSeverity().equals(FacesMessage.SEVERITY_FATAL)) {
				return "has-error";
			} else {
				return "has-error";
			}
		}
	}

}
