/*
 * On refresh, stores the boxed flag in results[0] and wakes one thread waiting on that array,
 * while holding its lock.
 */
package unnamed;

final class BooleanLatch implements Refreshable2 {
	private final Boolean[] results;

	private final boolean flag;

	BooleanLatch(ExportTask task, Boolean[] results, boolean flag) {
		this.results = results;

		this.flag = flag;
	}

	public final void refresh() {
		synchronized (this.results) {
			this.results[0] = DisplayFlags.box(this.flag);
			this.results.notify();
		}
	}
}
