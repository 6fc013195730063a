package stubs.server;

/** Stand-in for the S1 business server: helpers that build the compact reply XML. */
public final class Xml {
	private Xml() {
	}

	/** Escapes & < > (the characters the app's parsers meet as entities). */
	public static String esc(Object value) {
		if (value == null) {
			return "";
		}
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** &lt;name&gt;escaped value&lt;/name&gt; (empty element for null). */
	public static String el(String name, Object value) {
		return "<" + name + ">" + esc(value) + "</" + name + ">";
	}

	/** &lt;name&gt;inner&lt;/name&gt;, inner being XML already built. */
	public static String wrap(String name, String inner) {
		return "<" + name + ">" + (inner == null ? "" : inner) + "</" + name + ">";
	}

	/** Elements from name, value, name, value, ... in that order. */
	public static String els(Object... nameValues) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			sb.append(el(String.valueOf(nameValues[i]), nameValues[i + 1]));
		}
		return sb.toString();
	}
}
