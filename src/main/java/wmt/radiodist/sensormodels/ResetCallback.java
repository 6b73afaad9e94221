package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

/**
 * Forwards refreshes to the static handler of StringValueSensor.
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
		StringValueSensor.handleRefresh(owner);
	  

	}
}
