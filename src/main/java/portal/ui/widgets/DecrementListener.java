/*
 * On a click, subtracts the step cell's Decimal from the current cell's value and writes the
 * result back, so current 5 and step 2 give 3.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Decimal;

final class DecrementListener implements ActionListener {
	
	private ProgressSpinner owner;

	DecrementListener(ProgressSpinner y) {
		this.owner = y;
	}
	
	public final void actionPerformed(ActionEvent event) {
		owner.currentValue.setValue(((Decimal) owner.currentValue.getValue()).subtract((Decimal) owner.stepValue
		    .getValue()));
	}
}
