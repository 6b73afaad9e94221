/*
 * Formats a number as an integer, followed by a space and a unit label.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

public final class UnitFormatter implements ReflectiveInvoker {
	public static UnitFormatter instance = new UnitFormatter(Strings.unitLabel);
	private String unit;

	private UnitFormatter(LabelFormatter format) {
		// The unit text is formatted once, when the shared instance is created.
		unit = format.format(new String[0]);
	}
	
	public String format(Number value) {
		StringBuilder builder = new StringBuilder();
		return builder.append(Styles.integerFormat.format(value)).append(" ").append(unit).toString();
	}
	
	public Object invoke(Object object) {
		// A non-Number argument throws ClassCastException.
		return format((Number)object);
	}
}
