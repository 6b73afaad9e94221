package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a change so that it does not run at once: each refresh queues it on a transaction context,
 * which runs the wrapped change once when its outermost transaction ends, however often it was
 * refreshed in between.
 */
final class MutingListener implements Refreshable2
{
	/**
	 * The change that runs when the transaction dispatches this one.
	 */
	final Refreshable2 delegate;

	/**
	 * The context this change is bound to; null means the context active at each refresh.
	 */
	private final PublisherTransactionManager context;

	MutingListener(Refreshable2 delegate, PublisherTransactionManager context)
	{
		this.delegate = delegate;
		this.context = context;
	}

	/**
	 * Queues the change once. Outside any transaction a transaction is opened and closed around
	 * it, so the change still runs now.
	 */
	public final void refresh()
	{
		PublisherTransactionManager.checkDispatchThread();
		PublisherTransactionManager manager = context != null ? context : PublisherTransactionManager.current();
		if (manager.pendingChanges.add(this))
		{
			Integer priority = NumberUtil.boxInt(0);
			List queue = (List) manager.queuesByPriority.get(priority);
			if (queue == null)
			{
				queue = new ArrayList();
				manager.queuesByPriority.put(priority, queue);
			}
			queue.add(this);
		}
		if (manager.depth == 0 && manager == PublisherTransactionManager.current())
		{
			PublisherTransactionManager.beginScope();
			PublisherTransactionManager.endScope();
		}
	}

	public final String toString()
	{
		return String.valueOf(delegate);
	}
}
