package unnamed;

import portal.publishers.ValueCell;

/**
 * Repaints the grid when its filter publisher changes, so the cells are drawn greyed out or normal
 * again (see ResultGrid.hasFilter).
 */
final class ToggleStateUpdater implements Refreshable2
{
	private final ResultGrid grid;
	private final ValueCell source;

	ToggleStateUpdater(final ResultGrid grid, final ValueCell source)
	{
		this.grid = grid;
		this.source = source;
	}

	public final void refresh()
	{
		// Nothing changes on screen until the filter publisher has settled.
		if (this.source.isSettled())
		{
			this.grid.getTable().repaint();
		}
	}
}
