/*
 * Converts a Decimal value to text with the supplied DecimalFormat; a non-Decimal value fails the
 * cast.
 */
package unnamed;

import java.text.DecimalFormat;

final class NumberFormatter2 implements portal.publishers.ReflectiveInvoker {
	private DecimalFormat format;

	NumberFormatter2(TimelineColumns timelineColumns, DecimalFormat format) {
		super();
		this.format = format;
	}

	public final Object invoke(Object newValue) {
			Decimal newDecimal = (Decimal) newValue;
			NumberFormatter2 numberFormatter2 = this;
			return this.format.format(newDecimal);
	}
}
