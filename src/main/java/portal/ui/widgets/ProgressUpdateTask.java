/*
 * Redraws a ProgressSpinner from its cells. When allEnabled holds, the bar counts in step units
 * and shows the current value; otherwise the whole spinner is disabled and the bar becomes
 * indeterminate.
 */
package portal.ui.widgets;

import unnamed.Decimal;
import unnamed.Refreshable2;
import unnamed.Strings;

final class ProgressUpdateTask implements Refreshable2 {
	
	private ProgressSpinner owner;

	ProgressUpdateTask(ProgressSpinner y) {
		this.owner = y;
	}
	
	public final void refresh() {
		if (owner.spinnerModel.allEnabled()) {
			owner.mainPanel.setAllEnabled(true);
			owner.progressBar.setIndeterminate(false);

			float step = ((Decimal) owner.stepValue.getValue()).floatValue();

			// Bounds and value are divided by the step and rounded, so min 0, max 10, step 0.5 and
			// current 2.5 give a bar from 0 to 20 set at 5.
			owner.progressBar.setMinimum(Math.round(((Decimal) owner.minValue.getValue()).floatValue() / step));
			owner.progressBar.setMaximum(Math.round(((Decimal) owner.maxValue.getValue()).floatValue() / step));
			int realVal = Math.round(((Decimal) owner.currentValue.getValue()).floatValue() / step);
			owner.progressBar.setValue(realVal);
			owner.progressBar.setStringPainted(true);
			// The comparisons are strict, so current 10 with max 10 turns plus off.
			owner.decrementButton.setEnabled(((Decimal) owner.minValue.getValue()).floatValue() < ((Decimal) owner.currentValue.getValue())
			    .floatValue());
			owner.incrementButton.setEnabled(((Decimal) owner.maxValue.getValue()).floatValue() > ((Decimal) owner.currentValue.getValue())
			    .floatValue());
			// Only a value that rounds to zero steps shows the zeroProgress text, so current 0.2
			// with step 1 shows it too.
			if (realVal < 0) {
				owner.progressBar.setString(((Decimal) owner.currentValue.getValue()).toString());
			} else if (realVal > 0) {
				owner.progressBar.setString(((Decimal) owner.currentValue.getValue()).toString());
			} else {
				owner.progressBar.setString(Strings.zeroProgress.format());
			}

			// An empty tooltip string becomes null, which removes the tooltip.
			owner.progressBar.setToolTipText(((String) owner.tooltipSource.getValue()).length() == 0 ? null
			    : ((String) owner.tooltipSource.getValue()));

		} else {
			owner.mainPanel.setAllEnabled(false);
			owner.progressBar.setIndeterminate(true);
			owner.progressBar.setStringPainted(false);
			owner.progressBar.setToolTipText(null);
			owner.decrementButton.setEnabled(false);
			owner.incrementButton.setEnabled(false);
		}
	}
}
