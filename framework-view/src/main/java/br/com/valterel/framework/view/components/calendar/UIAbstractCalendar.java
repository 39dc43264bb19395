/*
 * Base for calendar components: a naming container that reports the calendar family, with
 * rendersChildren true so its renderer encodes its children.
 */
package br.com.valterel.framework.view.components.calendar;

import javax.faces.component.UINamingContainer;

import br.com.valterel.framework.view.components.PerolaComponentFamily;

public abstract class UIAbstractCalendar extends UINamingContainer {

	@Override
	public String getFamily() {
		return PerolaComponentFamily.CALENDAR_FAMILY;
	}


	@Override
	public boolean getRendersChildren() {
		return true;
	}

}
