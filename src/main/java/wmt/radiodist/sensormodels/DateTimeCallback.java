package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

/**
 * Forwards refreshes of the system date binding to DateTimeSensor.onDelegateChanged.
 */
final class DateTimeCallback implements Refreshable2 {

	private DateTimeSensor owner;

	DateTimeCallback(DateTimeSensor sensor) {
		owner = sensor;
	}

	public void refresh() {
		owner.onDelegateChanged();
	}
}
