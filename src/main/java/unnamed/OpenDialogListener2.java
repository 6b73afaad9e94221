/*
 * Action listener that does no work itself: each action queues an ActivationTask for the panel,
 * flag and state through PublisherTransactionManager.runLater, so the work is deferred rather than
 * done inside actionPerformed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.Table;
import portal.publishers.ValueCell;

final class OpenDialogListener2 implements ActionListener {
	private SummaryPanel3 view;
	private ValueCell flag;
	private Table state;

	OpenDialogListener2(SummaryPanel3 view, ValueCell flag, Table state) {
		this.view = view;
		this.flag = flag;
		this.state = state;
	}

	public final void actionPerformed(ActionEvent event) {
		PublisherTransactionManager.runLater(new ActivationTask(this.view, this.flag, this.state));
	}
}
