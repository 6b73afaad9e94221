package unnamed;

import java.util.List;

import portal.publishers.ValueCell;

final class RadioListLoadTask
	implements Refreshable2
{
	private ValueCell result;
	private StartupTask owner;

	RadioListLoadTask(StartupTask task, ValueCell listCell)
	{
		owner = task;
		result = listCell;
	}

	/**
	 * Does nothing until the result has settled; after that the settled list is loaded on every
	 * refresh.
	 */
	public final void refresh()
	{
		if(result.isSettled())
		{
			owner.owner._radioDatabaseReadWriteManager.load((List)result.getValue());
			return;
		} else
		{
			return;
		}
	}
}
