/*
 * Combines the expression, valid-value-source and updatable-sensor contracts without adding
 * methods.
 */
package wmt.common.sensormodels;

import unnamed.Expression2;

import wmt.common.framework.ValidValueSource;
import wmt.common.framework.UpdatableSensor;

public interface DateAndTimeValueInterface extends Expression2, ValidValueSource,
  UpdatableSensor
{
}
