/*
 * Filters OamTreeItem objects: an item applies when its row matches the stored row on every given
 * column, compared null-safely; if either row is null, it applies only when both are the same
 * reference, so two nulls match.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import unnamed.Checks;
import unnamed.ObjectFilter;

final class RowMatcher implements ObjectFilter
{
	private final RowValues _row;
	private final Checkable[] _columns;

	public RowMatcher(RowValues row, Checkable... columns)
	{
		_row = row;
		_columns = columns;
	}

	public final boolean applies(Object obj)
	{
		OamTreeItem oamTreeItem = (OamTreeItem) obj;

		boolean apply;

		if (_row != null && oamTreeItem._row != null)
		{
			apply = true; // assume ok

			for (Checkable column : _columns)
			{
				Object o1 = _row.getValue2(column);
				Object o2 = oamTreeItem._row.getValue2(column);
				if (!Checks.equalsNullSafe(o1, o2))
				{
					apply = false;
					break;
				}
			}
		}
		else
		{
			apply = _row == oamTreeItem._row;
		}

		return apply;
	}

}
