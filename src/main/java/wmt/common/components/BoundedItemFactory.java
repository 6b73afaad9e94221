/*
 * Builds a PeriodRslData from one table row, reading three decimal columns as minimum, maximum and
 * deviation, and inverting a boolean column into the enabled flag; the last two numeric
 * constructor values are fixed at -100 and -20.
 */
package wmt.common.components;

import portal.publishers.Table;
import unnamed.Decimal;
import syviza.definition.ObjectDef;

final class BoundedItemFactory
  implements ItemFactory
{
  public final Combinable create(Table source, int index, ObjectDef[] rowInfo)
  {
    double HMin = ((Decimal)source.getValue(index, rowInfo[11])).doubleValue();
    double HMax = ((Decimal)source.getValue(index, rowInfo[12])).doubleValue();
    double MaxDev = ((Decimal)source.getValue(index, rowInfo[13])).doubleValue();
    boolean enabled = !((Boolean)source.getValue(index, rowInfo[1])).booleanValue();
    
    ((Boolean)source.getValue(index, rowInfo[2])).booleanValue();
    
    PeriodRslData result = new PeriodRslData(HMin, HMax, MaxDev, -100.0D, -20.0D, enabled);
    
    return result;
  }
}
