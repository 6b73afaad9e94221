/*
 * Runnable that notifies the dispatcher's listeners with the control id, read from the captured
 * ControlTimerState when run executes.
 */
package wmt.radiodist.sensormodels;

import wmt.common.framework.ControlTimerState;

final class DeferredUpdate implements Runnable {
	private ControlTimerState sample;
	private SensorDataDispatcher owner;

	DeferredUpdate(SensorDataDispatcher model,ControlTimerState mod) {
		owner=model;
		sample=mod;
	}

	/**
	 * Receiver callback.
	 */
	public void run() {
		owner.notifyListeners(sample.getControlId());

	}
}
