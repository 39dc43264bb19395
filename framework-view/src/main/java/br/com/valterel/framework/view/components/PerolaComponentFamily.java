/*
 * Component family names; CALENDAR_FAMILY ties calendar components to CalendarCLNDRRender, which
 * registers for that family.
 */
package br.com.valterel.framework.view.components;

public final class PerolaComponentFamily {

	public static final String	COMPONENT_FAMILY	= "br.com.valterel.framework.view.components";

	public static final String	CONTAINER_FAMILY	= "br.com.valterel.framework.view.components.container";

	public static final String	CALENDAR_FAMILY		= "br.com.valterel.framework.view.components.container.calendar";

}
