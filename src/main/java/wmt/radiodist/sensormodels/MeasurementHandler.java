package wmt.radiodist.sensormodels;

import unnamed.ConnectionContext;

/**
 * Takes part in a polling sensor's requests: fills in each new request, then gets the reply when
 * the request succeeded, or is told that it failed.
 */
public interface MeasurementHandler {

	void onEnter(ConnectionContext request);

	void accept(ConnectionContext reply);

	void reject();
}
