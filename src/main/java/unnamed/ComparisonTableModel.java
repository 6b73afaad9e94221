/*
 * Builds a comparison view of a left table against a right table. Each row keeps the left values
 * and adds the right table's value for one column, plus a flag that marks a difference. getItems
 * returns both tables as subscribable sources. The column list is the left table's columns, then
 * the flag, then the diff column.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;

final class ComparisonTableModel implements TableDefinition
{
	public final Integer getSize2()
	{
		return null;
	}

	public final List filterRows(final List rows)
	{
		int j;
		final Iterator i;
		i = rows.iterator();
		// The rows are reloaded from the left table by position in list order, and the method
		// returns null, not a list.
		for (j = 0; i.hasNext(); j++)
		{
			final RowValues row;
			(row = (RowValues) i.next()).loadRow(leftSource, j);
		}
		return null;
	}

	public final List getRows2()
	{
		final List rows = new ArrayList();
		// The row count comes from the left table only. The right table is read at the same index
		// and column, so it needs at least as many rows.
		for (int i = 0; i < leftSource.size2(); i++)
		{
			final Object leftValue = leftSource.getValue(i, leftColumn);
			final Object rightValue = rightSource.getValue(i, leftColumn);
			// Example: a left value of "a" and a right value of "b" give a diff cell of "b" and a
			// flag of true. Equal values give false.
			rows.add(new RowValues(leftSource, i).withValue(diffColumn, rightValue).withValue(flagColumn, DisplayFlags.box(!Checks.equalsNullSafe(leftValue, rightValue))));
		}

		return rows;
	}

	public final Subscribable[] getItems()
	{
		return (new Subscribable[]
		{
			leftSource, rightSource
		});
	}

	/**
	 * The column order matches the values each row carries: the left columns, then flagColumn,
	 * then diffColumn.
	 */
	public final Checkable[] getColumns2()
	{
		final List columns;
		(columns = new ArrayList()).addAll(Arrays.asList(leftSource.getColumns()));
		columns.add(flagColumn);
		columns.add(diffColumn);
		return (Checkable[]) columns.toArray(new Checkable[0]);
	}

	private Table leftSource;
	private Checkable leftColumn;
	private Table rightSource;
	private Checkable diffColumn;
	private Checkable flagColumn;

	ComparisonTableModel(Table leftSource, Checkable leftColumn, Table rightSource, Checkable diffColumn, Checkable flagColumn)
	{
		this.leftSource = leftSource;
		this.leftColumn = leftColumn;
		this.rightSource = rightSource;
		this.diffColumn = diffColumn;
		this.flagColumn = flagColumn;
	}

}
