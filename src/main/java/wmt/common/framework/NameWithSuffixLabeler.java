/*
 * Labels an AlarmSeverity with its getDescription2 text, a space and the localized suffix, and
 * passes 2 to NamedCode.
 */
package wmt.common.framework;

import unnamed.Strings;

final class NameWithSuffixLabeler extends NamedCode {

	public final String resolve(AlarmSeverity object) {
		return object.getDescription2() + " " + Strings.NAME_SUFFIX.format(new String[0]);
	}

	NameWithSuffixLabeler(String name, int index) {
		super(name, 2);
	}
}
