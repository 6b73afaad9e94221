/*
 * Labels an AlarmSeverity with its getDescription2 text and passes 1 to NamedCode.
 */
package wmt.common.framework;

final class NameLabeler extends NamedCode {

	public final String resolve(AlarmSeverity object) {
		return object.getDescription2();
	}

	NameLabeler(String name, int index) {
		super(name, 1);
	}
}
