/*
 * On a click, adds the step cell's Decimal to the current cell's value and writes the result back,
 * so current 5 and step 2 give 7.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Decimal;

final class IncrementListener implements ActionListener {
	
	private ProgressSpinner owner;

	IncrementListener(ProgressSpinner y) {
		this.owner = y;
	}
	
	public final void actionPerformed(ActionEvent event) {
		owner.currentValue.setValue(((Decimal) owner.currentValue.getValue()).add((Decimal) owner.stepValue
		    .getValue()));
	}
}
