/*
 * Describes data covering a time span: start and end times, plus data sets looked up by component
 * kind.
 */
package wmt.common.sensormodels;

import wmt.common.components.Combinable;
import wmt.common.components.ComponentKind;
import wmt.common.framework.ZonedDate;

public interface TimedDataSource
{
  public ZonedDate getStartTime ();
  public ZonedDate getEndTime();
  public ComponentKind [] getDataCategories();
  public Combinable getData( ComponentKind pkind );
}
