/*
 * Waits one second, ignoring any exception from the sleep, then calls refreshTree on the reader.
 */
package wmt.common.app;

final class DelayedRefreshTask implements Runnable {

	private RadioVersionReaderInternal reader;

	DelayedRefreshTask(RadioVersionReaderInternal reader) {
		this.reader = reader;
	}

	public final void run() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
		reader.refreshTree();
	}
}
