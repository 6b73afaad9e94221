/*
 * Service model reporting the current ClockSource and a source count.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ServiceModel;

public abstract interface ClockSourceProvider
  extends ServiceModel
{
  public abstract ClockSource getClockSource();
  
  public abstract int getSourceCount();
}
