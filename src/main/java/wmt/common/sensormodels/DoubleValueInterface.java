/*
 * Exposes a named, validity-reporting service model's current double value, together with the
 * DecimalFormat paired with it.
 */
package wmt.common.sensormodels;

import java.text.DecimalFormat;

import wmt.common.framework.ValidValueSource;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceModel;

public interface DoubleValueInterface
  extends ValidValueSource, NamedModel, ServiceModel
{
  public double getValue();


  public DecimalFormat getFormat();
}
