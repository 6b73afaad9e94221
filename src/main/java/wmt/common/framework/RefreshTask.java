package wmt.common.framework;

/**
 * Shutdown hook: logs off every session.
 */
final class RefreshTask implements Runnable
{
	private final ConnectionManager manager;

	RefreshTask(ConnectionManager manager)
	{
		this.manager = manager;
	}

	public final void run()
	{
		manager.disconnectAll();
	}
}
