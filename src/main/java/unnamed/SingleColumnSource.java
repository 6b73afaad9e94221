/*
 * Exposes a table as a table definition with the same columns and the table as its only item,
 * substituting a single fallback row when the table is empty. It does no filtering and reports no
 * size, returning null from both methods.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;

public final class SingleColumnSource
	implements TableDefinition
{
	private final Table source;
	private final RowValues fallback;

	public SingleColumnSource(final Table source, final RowValues defaultValues)
	{
		this.source = source;
		this.fallback = defaultValues;
	}

	public final Checkable[] getColumns2()
	{
		return this.source.getColumns();
	}

	public final Subscribable[] getItems()
	{
		return new Subscribable[] {this.source};
	}

	public final List getRows2()
	{
		// An empty table yields a one-element list holding the fallback row instead of an empty
		// list.
		return this.source.size2() == 0 ? Arrays.asList(new RowValues[] {this.fallback}) : RowValues.rowsOf(this.source);
	}

	public final List filterRows(final List rowsList)
	{
		return null;
	}

	public final Integer getSize2()
	{
		return null;
	}
}
