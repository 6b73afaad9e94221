package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;

import javax.swing.SwingUtilities;

/**
 * Handles batch modifications to publishers, propagating changes out in a single event storm
 */
public final class PublisherTransactionManager {

	/**
	 * Creates a new context
	 */
	private PublisherTransactionManager() {
	}

	/**
	 * Returns the active context
	 */
	public static PublisherTransactionManager current() {
		return (PublisherTransactionManager) transactionStack.peek();
	}

	/**
	 * Current nesting level
	 */
	int depth = 0;

	/**
	 * Data structure to hold pending changes
	 */
	Set pendingChanges = new HashSet();

	/**
	 * Queues of pending changes, sorted by key
	 */
	Map queuesByPriority = new TreeMap();

	/**
	 * Status flag - true when dispatching events
	 */
	private boolean dispatching = false;

	/**
	 * Marks the beginning of a series of setter calls leading to a single event storm
	 */
	private void beginTransaction() {

		checkDispatchThread();

		depth++;
	}

	/**
	 * Verifies that control is in the event dispatch thread
	 */
	static void checkDispatchThread() {

		if (!testMode) {
			assert SwingUtilities.isEventDispatchThread() : "Event not in dispatch thread may cause problems";
		}
	}

	/**
	 * Marks the end of a series of setter calls leading to a single event storm
	 */
	private void endTransaction() {

		checkDispatchThread();

		depth--;

		if (depth == 0) {

			long mark = System.currentTimeMillis();

			int start;
			if ((start = pendingChanges.size()) > 1000 && !dispatching) {

				System.out.println("PublisherTransactionManager::endTransaction large trans started " + start);

				Map countsByType = new HashMap();

				try {

					for (Iterator iter = pendingChanges.iterator(); iter.hasNext();) {
						MutingListener current = (MutingListener) iter.next();
						Integer count = (Integer) countsByType.get(current.delegate.getClass());
						countsByType.put(current.delegate.getClass(), NumberUtil.boxInt(count == null ? 1 : count.intValue() + 1));
					}

					for (Iterator iter = countsByType.entrySet().iterator(); iter.hasNext();) {
						Map.Entry current = (Map.Entry) iter.next();
						System.out.println(current.getKey() + ":" + current.getValue());
					}

				} catch (Throwable t) {
					System.out.println(Strings.largeTransactionError.get());
				}

			}

			while (hasPendingChanges() && !dispatching) {

				dispatching = true;

				beginTransaction();

				try {
					// take current change out of this transaction
					MutingListener change = pollNextChange();

					pendingChanges.remove(change);

					change.delegate.refresh();

					int pending = pendingChanges.size();

				} catch (Throwable t) {

					// decrement depth to avoid subsequent errors
					endTransaction();

					long now = System.currentTimeMillis();

					if (now > mark + 1000 * 60 * 1) {

						System.out.println("PublisherTransactionManager::endTransaction event storm");
						System.out.println(Strings.eventStormHeader.get() + queuesByPriority);
						System.out.println(Strings.pendingLabel.get() + pendingChanges);
						mark = System.currentTimeMillis();
					}

					// reset
					dispatching = false;
					throw t;
				}

				endTransaction();

				// test for event storm
				if (System.currentTimeMillis() > mark + 1000 * 60 * 1) {

					System.out.println("PublisherTransactionManager::endTransaction event storm");

					// print out the contents of the event storm
					System.out.println(Strings.eventStormHeader.get() + queuesByPriority);
					System.out.println(Strings.pendingLabel.get() + pendingChanges);

					mark = System.currentTimeMillis();
				}

				dispatching = false;
			}
		}
	}

	/**
	 * Returns the next pending event
	 */
	private MutingListener pollNextChange() {
		for (Iterator iter = queuesByPriority.values().iterator(); iter.hasNext();) {
			List queue = (List) iter.next();
			if (!queue.isEmpty()) {
				return (MutingListener) queue.remove(0);
			}
		}

		return null;
	}

	/**
	 * Returns true if there are any pending changes, false if the event queue is empty
	 */
	private boolean hasPendingChanges() {
		for (Iterator iter = queuesByPriority.values().iterator(); iter.hasNext();) {
			List queue = (List) iter.next();
			if (!queue.isEmpty()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Wraps a change without binding it to a transaction context
	 */
	public static Refreshable2 wrapChange(Refreshable2 delegate) {
		return delegate instanceof MutingListener ? delegate : (Refreshable2) new MutingListener(delegate, null);
	}

	/**
	 * Wraps a change such that it will be updated by this transaction context
	 */
	public final Refreshable2 wrapChangeFor(Refreshable2 delegate) {
		return delegate instanceof MutingListener ? delegate : (Refreshable2) new MutingListener(delegate, this);
	}

	/**
	 * Starts a new transaction context
	 */
	public static void beginScope() {
		PublisherTransactionManager.current().beginTransaction();
	}

	/**
	 * Completes the active transaction context
	 */
	public static void endScope() {
		PublisherTransactionManager.current().endTransaction();
	}

	public static void enableTestMode() {
		testMode = true;
	}

	public static boolean isTestMode() {
		return testMode;
	}

	/**
	 * Runs the target in a transactional scope
	 */
	public static void runInTransaction(Runnable target) {

		PublisherTransactionManager.current().beginTransaction();

		try {
			target.run();
		} finally {
			PublisherTransactionManager.current().endTransaction();
		}
	}

	/**
	 * Runs another piece of code individually in the event queue
	 */
	public static void runLater(Runnable target) {
		SwingUtilities.invokeLater(new InvokeLaterRunnable(target));
	}

	public static boolean isWrappedChange(Refreshable2 target) {
		return target instanceof MutingListener;
	}

	public static void dumpDepth() {
		System.out.println("PublisherTransactionManager::dumpLevel" + PublisherTransactionManager.current().depth);
	}

	public static void runInNewStack(Runnable target) {

		PublisherTransactionManager current = new PublisherTransactionManager();

		transactionStack.push(current);

		try {
			target.run();
		} finally {
			transactionStack.pop();
		}
	}

	/**
	 * Transaction stack
	 */
	private static Stack transactionStack;

	/**
	 * Flag to ignore the check for dispatch thread
	 */
	private static boolean testMode;

	static {
		transactionStack = new Stack();
		transactionStack.push(new PublisherTransactionManager());
	}
}
