/*
 * Holds the tag namespace that CalendarCLNDRComponent registers its tag under, plus path prefixes
 * for jQuery resources, grouped as scripts, stylesheets, images and fonts.
 */
package br.com.valterel.framework.view.components;

public final class PerolaComponentDependencies {

	public static final String NAMESPACE = "http://valterel.com.br/jsf-components";

	public class JavaScripts {

		public static final String JQUERY_X	= "/js/extenal/jquery/x/";

	}

	public class Css {

		public static final String JQUERY_X	= "/css/extenal/jquery/x/";

	}

	public class Images {

		public static final String JQUERY_X	= "/images/extenal/jquery/x/";

	}

	public class Fonts {

		public static final String JQUERY_X	= "/fonts/extenal/jquery/x/";

	}

}
