/*
 * Takes a snapshot of one table cell at construction. When accepted, it writes that snapshot back
 * into the table that the given DataSource holds for owner.
 */
package unnamed;

final class IndexedColumnUpdate implements ValueSink
{
	private final int index;
	private final portal.publishers.Checkable column;
	private Object value;
	private final PlaceholderTag owner;

	IndexedColumnUpdate(ObserverList observers, PlaceholderTag owner, portal.publishers.Table table, int index, portal.publishers.Checkable column)
	{
		this.owner = owner;
		this.index = index;
		this.column = column;
		// The value is read once here, so later changes to the table don't alter what accept
		// writes.
		this.value = table.getValue(index, column);
	}

	public final void accept( Object arg )
	{
		portal.publishers.Table table;
		table = (portal.publishers.Table)((DataSource)arg).getValue(owner);
		table.setValue(index, column, value);
	}

	public final String toString()
	{
		// Prints as column(index) <- value, for example col(3) <- 5.
		return (new StringBuffer()).append(column).append("(").append(index).append(") <- ").append(value).toString();
	}

	
}
