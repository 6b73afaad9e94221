package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

final class OwnerCallback implements Refreshable2 {
	private PortSensorModel owner;

	OwnerCallback(PortSensorModel owner) {
		this.owner = owner;
	}

	public final void refresh() {
		// Each refresh makes the owner read its status again.
		owner.readStatus();
	}
}
