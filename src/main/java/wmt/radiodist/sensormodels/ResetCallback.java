package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

/**
 * Forwards refreshes of the sensor's bindings to StringValueSensor.onDelegateChanged.
 */
final class ResetCallback implements Refreshable2 {
	
	private StringValueSensor owner;

	ResetCallback(StringValueSensor model) {
		owner = model;

	}

	

	/**
	 * Receiver callback.
	 */
	@Override
	public void refresh() {
		owner.onDelegateChanged();
	  

	}
}
