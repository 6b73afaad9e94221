package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

/**
 * Forwards timer refreshes to the static handler of ServiceBackedSensor.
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
		ServiceBackedSensor.handleRefresh(owner);

	}
}
