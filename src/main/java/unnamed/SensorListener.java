package unnamed;

import wmt.radiodist.sensormodels.MeasurementHandler;

/**
 * Interface for listening to sensor updates.
 */
public interface SensorListener
{

  /**
   * Resets the listener's state.
   */
  void reset();

  /**
   * Handles an update from a sensor.
   * 
   * @param sensor the sensor that was updated
   */
  void handleSensor(MeasurementHandler sensor);

}
