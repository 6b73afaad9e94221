/*
 * Orders RowValues rows in ascending order of the Integer each holds under
 * CircuitTableModel2.rangeKey; the constructor ignores its model, and a null range value throws.
 */
package unnamed;

import java.util.Comparator;

import portal.publishers.RowValues;

final class ByIndexComparator implements Comparator
{
	ByIndexComparator(final CircuitTableModel2 model)
	{
	}

	public final int compare(final Object first, final Object second)
	{
		final RowValues row1 = (RowValues) first;
		final RowValues row2 = (RowValues) second;

		return ((Integer) row1.getValue2(CircuitTableModel2.rangeKey)).compareTo((Integer) row2.getValue2(CircuitTableModel2.rangeKey));
	}
}
