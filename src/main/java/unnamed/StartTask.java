package unnamed;

import portal.publishers.ValueCheck;

/**
 * Run on the event thread for each host the export reaches: the host's scan status is set to one
 * (start), and the shared flag gets true when the terminal takes the value or false when it does
 * not. The export's timeout timer is started again for the host.
 */
final class StartTask implements Runnable {
	private final ExportTask task;

	private final Boolean[] flag;

	private final wmt.common.framework.ContextId contextId;

	StartTask(ExportTask task, Boolean[] flag, wmt.common.framework.ContextId contextId) {
		this.task = task;
		this.flag = flag;
		this.contextId = contextId;
	}

	public final void run() {
		synchronized (this.flag) {
			this.flag[0] = null;
		}
		// The scan status checks that HostScanTask reset to zero, one per host.
		this.task.pending = (ValueCheck) this.task.sortedContext.get(this.contextId);
		this.task.timer.restart();
		this.task.pending.check(Decimal.ONE, new BooleanLatch(this.task, this.flag, false),
				new BooleanLatch(this.task, this.flag, true));
	}
}
