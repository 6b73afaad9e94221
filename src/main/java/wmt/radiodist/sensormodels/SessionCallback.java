package wmt.radiodist.sensormodels;

import unnamed.ConnectionContext;
import unnamed.ObjectIdentifier2;

/**
 * Callback through which a {@link StateMachineSensor} builds its requests and
 * handles their results.
 */
public interface SessionCallback {
	/**
	 * Writes the request for <code>subject</code>.
	 * 
	 * @param outRequest
	 *            an output parameter, the request object to write to
	 * @param subject
	 *            the identifier to request
	 */
	void startSession(ConnectionContext outRequest, ObjectIdentifier2 subject);

	/**
	 * Passes received values to the handler.
	 * 
	 * @param data
	 *            the received values
	 */
	void handleData(Object[] data);

	/**
	 * Maps <code>input</code> to the identifier the sensor continues with.
	 * 
	 * @param input
	 *            the identifier to translate
	 * @return the identifier to continue with
	 */
	ObjectIdentifier2 resolve(ObjectIdentifier2 input);

	/**
	 * Resets the handler once the sensor has no further request to make.
	 */
	void reset();
}
