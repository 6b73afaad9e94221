package unnamed;

import portal.publishers.ValueCheck;

/**
 * Run on the event thread once the export is done with a host: the host's scan status is set back
 * to zero, as HostScanTask left it before the export.
 */
final class ResetTask2 implements Runnable {
	private final ExportTask task;

	private final wmt.common.framework.ContextId contextId;

	ResetTask2(ExportTask task, wmt.common.framework.ContextId contextId) {
		this.task = task;
		this.contextId = contextId;
	}

	public final void run() {
		((ValueCheck) this.task.sortedContext.get(this.contextId)).setValue(Decimal.ZERO);
	}
}
