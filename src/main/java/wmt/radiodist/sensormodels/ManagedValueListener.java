/*
 * On each value change, makes the state machine sensor re-evaluate the current value of its
 * managed object; the event itself is ignored.
 */
package wmt.radiodist.sensormodels;

import unnamed.FlaggedEvent;
import unnamed.ValueChangeListener2;

final class ManagedValueListener implements ValueChangeListener2 {

	private StateMachineSensor model;

	ManagedValueListener(StateMachineSensor model) {
		this.model = model;
	}

	public final void onValueChanged(FlaggedEvent event) {
		this.model.evaluateValue(this.model.managedObject.get());
	}

}
