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

	/**
	 * Two wrappers of the same change on the same context are one: unsubscribe wraps the listener
	 * again and must find the wrapper that subscribe stored.
	 */
	public final boolean equals(Object other)
	{
		return other instanceof MutingListener && ((MutingListener) other).delegate.equals(delegate)
				&& ((MutingListener) other).context == context;
	}

	public final int hashCode()
	{
		return delegate.hashCode();
	}

	public final String toString()
	{
		return String.valueOf(delegate);
	}
}
