package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Formats a number using a {@link NumberFormat} delegate (but only outputs). Works
 * by converting any value below a given floor to the output of "&lt;floor". For
 * example, if a floor of 10 were set, a value of 3 would print as "&lt;10".
 *
 */
public final class ThresholdNumberFormat extends NumberFormat
{
	private DecimalFormat delegate;
	private double floor;

	public ThresholdNumberFormat(
		final String pattern,
		final double floor)
	{
		this.delegate = new DecimalFormat(pattern);
		this.floor = floor;
	}

	/**
	 * Values below the floor print as '<' plus the formatted floor, for example floor 10 and value
	 * 3 give "<10".
	 */
	public final StringBuffer format(
		double value,
		final StringBuffer buffer,
		final FieldPosition position)
	{
		if (value < floor)
		{
			buffer.append('<');
			// Widens the field by one character to cover the '<' just appended.
			position.setEndIndex(position.getEndIndex() + 1);
			value = floor;
		}

		return delegate.format(value, buffer, position);
	}

	public final StringBuffer format(
		final long value,
		final StringBuffer buffer,
		final FieldPosition position)
	{
		// Longs are widened to double, so values beyond 2^53 may lose precision before formatting.
		return format((double) value, buffer, position);
	}

	/**
	 * Parsing is not supported; this always returns null.
	 */
	public final Number parse(
		final String string,
		final ParsePosition position)
	{
		return null;
	}
}
