package wmt.common.components;

import java.text.NumberFormat;

import portal.publishers.ReflectiveInvoker;

/**
 * Shows a counter value as a whole number with grouping, e.g. 12345 as "12,345"; a value that is
 * not a number is shown as its text.
 */
public final class CounterFormat implements ReflectiveInvoker
{
	public final Object invoke(Object value)
	{
		if (value instanceof Number)
		{
			return NumberFormat.getIntegerInstance().format(((Number) value).longValue());
		}
		return String.valueOf(value);
	}
}
