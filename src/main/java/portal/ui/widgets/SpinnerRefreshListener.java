/*
 * Forwards each action event to the spinner widget's refresh method.
 */
package portal.ui.widgets;

import unnamed.ActionEventListener;

final class SpinnerRefreshListener implements ActionEventListener {
	private SpinnerWidget owner;

	SpinnerRefreshListener(SpinnerWidget spinner) {
		this.owner = spinner;
	}

	public final void onAction() {
		this.owner.refresh();
	}
}
