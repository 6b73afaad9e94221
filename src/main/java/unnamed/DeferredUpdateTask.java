package unnamed;

import portal.publishers.ValueCell;

final class DeferredUpdateTask
	implements Refreshable2
{
	private PublisherDatabase request;
	private ValueCell result;
	private ChannelStatusPanel owner;

	DeferredUpdateTask(ChannelStatusPanel panel, PublisherDatabase database, ValueCell cell)
	{
		owner = panel;
		request = database;
		result = cell;
	}

	/**
	 * Each refresh passes the same request and result captured at construction.
	 */
	public final void refresh()
	{
		owner.rebuildPanel(request, result);
	}
}
