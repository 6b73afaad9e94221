package wmt.radiodist.sensormodels;

import unnamed.ConnectionContext;

/**
 * Builds a request and receives its values.
 */
public interface ResultListener {
	/**
	 * Adds this listener's request objects to <code>context</code>.
	 */
	void handleResult(ConnectionContext context);

	/**
	 * Handles the values received for the request.
	 */
	void handleValues(Object[] values);
}
