package wmt.common.sensormodels;

import wmt.common.framework.DeviceNode;
import wmt.common.framework.ServiceModel;

/**
 * View over sensor components, each with a value pair and a shared registry.
 */
public abstract interface SensorModelView
  extends ServiceModel
{
  public abstract DeviceNode[] getChannels();
  
  /**
   * Takes one of the nodes returned by getChannels.
   */
  public abstract SensorValuePair getSensorValue(DeviceNode paramDeviceNode);
  
  public abstract EntryRegistry getSensorSnapshot();
}
