package unnamed;

import portal.publishers.ValueCell;

final class DeferredUpdateTask
	implements Refreshable2
{
	private PublisherDatabase request;
	private ValueCell result;
	private ChannelStatusPanel owner;

	DeferredUpdateTask(ChannelStatusPanel channelstatuspanel, PublisherDatabase publisherdatabase, ValueCell valuecell)
	{
		owner = channelstatuspanel;
		request = publisherdatabase;
		result = valuecell;
	}

	/**
	 * Each refresh passes the same request and result captured at construction.
	 */
	public final void refresh()
	{
		owner.rebuildPanel(request, result);
	}
}
