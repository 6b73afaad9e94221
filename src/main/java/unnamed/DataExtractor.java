/*
 * Turns an AlarmSeverity input into its color; any input of another type fails the cast.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.AlarmSeverity;

final class DataExtractor implements ReflectiveInvoker {
	DataExtractor(PopupTooltipManager manager) {
	}

	public final Object invoke(Object input) {
		AlarmSeverity severity;
		severity = (AlarmSeverity) input;
		return severity.getColor();
	}
}
