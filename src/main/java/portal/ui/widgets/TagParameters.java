/*
 * Wraps one piece of HTML-like text. When the text is a tag in angle brackets, it also holds the
 * parameter list that HtmlTextPanel.splitTags makes of the text inside the brackets.
 */
package portal.ui.widgets;

import java.util.List;

final class TagParameters {
	
	private final String text;
	private final List parameters;

	public TagParameters(String s) {
		this.text = s;
		if (this.text.startsWith("<") && this.text.endsWith(">")) {
			this.parameters = HtmlTextPanel.splitTags(this.text.substring(1, text.length() - 1));
		} else {
			// Plain text leaves parameters null, so getParameter and getName need isParameterized
			// to be true first.
			this.parameters = null;
		}
	}

	public final String toString() {
		if (this.text.endsWith(" ")) {
			// trim also strips leading spaces, and the trailing space is replaced by a
			// non-breaking entity.
			return this.text.trim() + "&nbsp;";
		} else {
			return this.text;
		}
	}

	public final String getParameter(String name) {
		String prefix = name + "=";
		for (String param : (List<String>) this.parameters) {
			if (param.startsWith(prefix)) {
				String value = param.substring(prefix.length());
				// Matching quotes are stripped, so src='a.png' yields a.png; a value that is a
				// single quote character is returned as it is.
				if (value.length() > 1 && ((value.startsWith("'") && value.endsWith("'"))
				    || (value.startsWith("\"") && value.endsWith("\"")))) {
					return value.substring(1, value.length() - 1);
				} else {
					return value;
				}
			}
		}

		return null;
	}

	public final String getName() {
		return ((String) this.parameters.get(0)).trim();
	}

	public final boolean isParameterized() {
		if (this.parameters != null) {
			return true;
		} else {
			return false;
		}
	}
}
