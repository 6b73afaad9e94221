package wmt.common.components;

public final class BasicValueListener implements ValueListener
{
	private UrlLoaderThread worker = new UrlLoaderThread();
	
	public final void onEvent(String url, DataSink sink)
	{
		// A new load starts only while no worker is running.
		if(!worker.isAlive())
		{
			// Events arriving while a load runs are dropped, not queued.
			worker.load(url,sink);
		}
	}
	
	public final void reset()
	{
		worker.isAlive();
	}
}
