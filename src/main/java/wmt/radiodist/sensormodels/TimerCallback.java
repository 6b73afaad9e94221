package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

/**
 * Forwards refreshes of the sensor's bindings to ServiceBackedSensor.onDelegateChanged.
 */
final class TimerCallback implements Refreshable2 {
	
	private ServiceBackedSensor owner;
	TimerCallback(ServiceBackedSensor mod) {
		owner=mod;
		
	}

	

	/**
	 * Receiver callback.
	 */
	@Override
	public void refresh() {
		owner.onDelegateChanged();

	}
}
