/*
 * A Runnable that, when run, refreshes the alarm table of the panel it was built with.
 */
package unnamed;

final class RefreshTask4 implements Runnable {
	private AlarmHistoryPanel owner;

	RefreshTask4(AlarmHistoryPanel owner) {
		this.owner = owner;
	}

	public final void run() {
		AlarmHistoryPanel.refreshAlarmTable(owner);
	}
}
