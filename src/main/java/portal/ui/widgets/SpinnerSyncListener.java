/*
 * Runs on each refresh of the spinner's bindings; the widget's updating flag keeps the model
 * update from looping back into the widget.
 */
package portal.ui.widgets;

import unnamed.Decimal;
import unnamed.NumberUtil;
import unnamed.Refreshable2;

/**
 * Copies the bound value into the spinner model and updates whether the spinner is enabled.
 */
final class SpinnerSyncListener implements Refreshable2 {
	private portal.publishers.ValueCell value;

	private SpinnerWidget owner;

	SpinnerSyncListener(SpinnerWidget spinner, portal.publishers.ValueCell value) {
		this.owner = spinner;
		this.value = value;
	}

	public final void refresh() {
		if (this.owner.helper.allEnabled() && !this.owner.updating) {
			try {
				// The flag is set before setValue because the model notifies its listeners, and it
				// is reset in finally so an exception cannot leave syncing switched off.
				this.owner.updating = true;
				final int timeMillis = ((Decimal) this.owner.spinnerValue.getValue()).intValue();
				this.owner.spinnerModel.setValue(NumberUtil.boxInt(timeMillis));
				this.owner.updateState(true);
			} finally {
				this.owner.updating = false;
			}
		}
		// The enabled state is updated on every refresh, even when the copy was skipped.
		this.owner.spinner.setEnabled(this.owner.helper.allEnabled() && ((Boolean) this.value.getValue()).booleanValue());
	}
}
