package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

/**
 * Forwards refreshes of the sensor's bindings to PairedValueSensor.refresh.
 */
final class ReadyCallback2 implements Refreshable2 {

	private PairedValueSensor owner;

	ReadyCallback2(PairedValueSensor model) {
		owner = model;
	}

	/**
	 * Receiver callback.
	 */
	@Override
	public void refresh() {
		owner.refresh();
	}
}
