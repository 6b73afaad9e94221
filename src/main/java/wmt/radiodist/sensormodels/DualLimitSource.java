package wmt.radiodist.sensormodels;

import unnamed.Level2;

import wmt.common.framework.UpdatableSensor;

/**
 * Describes the sensor model's limits
 */
public interface DualLimitSource extends UpdatableSensor {

	/**
	 * Returns the lower limit
	 * @return The limit
	 */
	Level2 getLowerLimit();

	/**
	 * Returns the upper limit
	 * @return The limit
	 */
	Level2 getUpperLimit();

}
