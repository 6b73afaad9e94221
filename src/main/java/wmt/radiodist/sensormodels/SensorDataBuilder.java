package wmt.radiodist.sensormodels;

import unnamed.ConnectionContext;
import unnamed.SlotContext;

import wmt.common.framework.ControlTimerState;

/**
 * A data builder used for sensor reads.
 */
public interface SensorDataBuilder {

	/**
	 * Writes data to a request fragment
	 * @param result The fragment
	 * @param instance The instance at which to read
	 */
	void writeData(ConnectionContext result, SlotContext instance);

	/**
	 * Creates the data from the given values
	 * @param values The values
	 * @return The process data
	 */
	ControlTimerState createData(Object[] values);

}
