package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The export's timeout timer: when a host has not answered in time, the flag the export thread
 * waits on gets false and the waiter is woken. A flag that already holds an answer is left as it is.
 */
final class RunActionListener implements ActionListener {
	private final ExportTask task;

	RunActionListener(ExportTask task) {
		this.task = task;
	}

	public final void actionPerformed(ActionEvent e) {
		this.task.timer.stop();
		Boolean[] flag = this.task.waiting;
		if (flag == null) {
			return;
		}
		synchronized (flag) {
			if (flag[0] == null) {
				flag[0] = DisplayFlags.box(false);
				flag.notify();
			}
		}
	}
}
