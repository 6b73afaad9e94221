/*
 * Declares a service model that reports its model as a MacAddress.
 */
package wmt.common.sensormodels;

import unnamed.MacAddress;

import wmt.common.framework.ServiceModel;

public interface ModelProvider extends ServiceModel
{
  public MacAddress getModel();
}
