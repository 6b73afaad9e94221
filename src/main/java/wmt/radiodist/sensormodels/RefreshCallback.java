/*
 * Refreshable2 adapter whose refresh call is forwarded to the owning RadioDoubleSensorModel's
 * refreshValue.
 */
package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

final class RefreshCallback implements Refreshable2 {
	
	private RadioDoubleSensorModel owner;
	RefreshCallback(RadioDoubleSensorModel mod) {
		owner=mod;
		
	}

	

	/**
	 * Receiver callback.
	 */
	@Override
	public void refresh() {
		owner.refreshValue();

	}
}
