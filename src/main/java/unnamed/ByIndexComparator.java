package unnamed;

import java.util.Comparator;

import portal.publishers.RowValues;

final class ByIndexComparator implements Comparator
{
	ByIndexComparator(final CircuitTableModel2 model)
	{
	}

	public final int compare(final Object obj1, final Object obj2)
	{
		final RowValues row1 = (RowValues) obj1;
		final RowValues row2 = (RowValues) obj2;

		// Orders rows by their Integer range key; the model argument is unused.
		return ((Integer) row1.getValue2(CircuitTableModel2.rangeKey)).compareTo((Integer) row2.getValue2(CircuitTableModel2.rangeKey));
	}
}
