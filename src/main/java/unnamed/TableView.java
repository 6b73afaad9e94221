/*
 * load builds a sorted or ranged query from the location of the scope, fetches the table,
 * subscribes a refresh listener and notifies the callback. The accessors read that table, so load
 * must come first.
 */
package unnamed;

/**
 *  Manage a table view of data items read from a publisher database,
 *  either as a whole or starting at a given index.
 */
public final class TableView
{
	private final RefreshTask listener = new RefreshTask(this);
	
	private final PublisherDatabase source;
	private final wmt.common.framework.Locatable scope;
	private final syviza.definition.ObjectDef[] columns;

	Refreshable2 callback;
	
	private int startIndex = 0;
	
	private boolean sorted = false;
	private boolean lazy = false;
	private portal.publishers.Table table;
	
	public TableView(
		PublisherDatabase source,
		wmt.common.framework.Locatable scope,
		syviza.definition.ObjectDef[] columns,
		Refreshable2 callback)
	{
		this.source = source;
		this.scope = scope;
		this.columns = columns;
		this.callback = callback;
	}
	
	/**
	 * Takes effect at the next load. Negative values fail the assertion when assertions are
	 * enabled.
	 */
	public synchronized void setStartIndex(int value)
	{
		assert value >= 0;
		
		this.startIndex = value;
	}
	
	private synchronized int getStartIndex()
	{
		return this.startIndex;
	}
	
	public synchronized void setSorted(boolean value)
	{
		this.sorted = value;
	}
	
	private synchronized boolean isSorted()
	{
		return this.sorted;
	}
	
	public void load()
	{
		wmt.common.framework.ContextId location =
			wmt.common.framework.ContextId.fromContext(this.scope.getLocation());
		
		final TableQuery request;
		
		// A sorted query ignores both the start index and the lazy flag.
		if(isSorted())
			request = TableQuery.forSort(
				location,
				this.columns);
		else
			request = TableQuery.forRange(
				location,
				this.columns,
				getStartIndex(),
				this.lazy,
				true);
		
		this.table = this.source.getTable(request);
		this.table.addListener(listener);
		this.callback.refresh();
	}

	public void unload()
	{
		// Removes the same listener instance that load added.
		this.table.removeListener(listener);
	}
	
	/**
	 * Unlike the start index and the sort flag, this setter is not synchronized, and only load
	 * reads the value.
	 */
	public void setLazy(boolean lazyParam)
	{ this.lazy = lazyParam; }

	public boolean isLoaded()
	{ return this.table.isReady(); }

	public int getCount()
	{ return this.table.size2(); }
	
	public Object getValue(int row, syviza.definition.ObjectDef column)
	{ return this.table.getValue(row, column); }
}
