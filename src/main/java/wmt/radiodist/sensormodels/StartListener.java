package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

/**
 * Forwards refresh requests to the sensor model
 */
final class StartListener implements Refreshable2 {

	private RadioStatusSensorModel sensor;

	StartListener(RadioStatusSensorModel sensor) {
		this.sensor = sensor;
	}

	/**
	 * Each refresh is forwarded straight to the sensor.
	 */
	public final void refresh() {
		this.sensor.refresh();
	}

}
