/*
 * Returns a new IfcDelayEstimateCalibrationState for the given name and code, passing an empty
 * ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class IfcDelayEstimateCalibrationStateFactory
  extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new IfcDelayEstimateCalibrationState(paramString, paramInt, new ConfigMapBuilder[0]);
  }
}
