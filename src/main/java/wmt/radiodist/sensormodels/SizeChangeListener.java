package wmt.radiodist.sensormodels;

import unnamed.FlaggedEvent;
import unnamed.ValueChangeListener2;

/**
 * Listener that forwards changes to its {@link SensorDataModel}.
 * 
 *
 */
final class SizeChangeListener implements ValueChangeListener2 {
	private SensorDataModel owner;

	SizeChangeListener(SensorDataModel model ) {
		owner=model;
	}
	

	/**
	 * Update callback. Notifies the model about its last listener index.
	 */
	public void onValueChanged(FlaggedEvent e) {
		// With an empty list the index passed is -1.
		owner.handleSizeChange(owner.getPending().size() - 1);
	}
}
