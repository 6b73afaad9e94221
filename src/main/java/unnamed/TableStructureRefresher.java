package unnamed;

/**
 * Rebuilds the grid's columns when a column title publisher changes, so the new titles show.
 */
final class TableStructureRefresher implements Refreshable2
{
	private final ResultGrid grid;

	TableStructureRefresher(final ResultGrid grid)
	{
		this.grid = grid;
	}

	public final void refresh()
	{
		this.grid.tableModel.fireTableStructureChanged();
	}
}
