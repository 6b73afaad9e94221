/*
 * When run, writes the loader thread's static header text to that thread's listener.
 */
package wmt.common.components;

final class OwnerNotifyTask implements Runnable
{
	OwnerNotifyTask(UrlLoaderThread parent)
	{
		owner = parent;
	}

	public final void run()
	{
		owner.listener.writeText(UrlLoaderThread.header);
	}

	private UrlLoaderThread owner;
}
