package wmt.common.sensormodels;

import wmt.common.framework.DeviceNode;
import wmt.common.framework.ServiceModel;

/**
 * View over sensor components, each with a value pair and a shared registry.
 */
public abstract interface SensorModelView
  extends ServiceModel
{
  public abstract DeviceNode[] getComponents();
  
  /**
   * Takes one of the nodes returned by getComponents.
   */
  public abstract SensorValuePair getValuePair(DeviceNode paramDeviceNode);
  
  public abstract EntryRegistry getRegistry();
}
