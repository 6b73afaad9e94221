/*
 * Updatable sensor that also supplies a title string.
 */
package wmt.common.sensormodels;

import wmt.common.framework.UpdatableSensor;

public abstract interface NamedSensorModel
  extends UpdatableSensor
{
  public abstract String getTitle();
}
