/*
 * Builds a HighLowValue from one table row: three decimal columns give its numbers, and two
 * boolean columns, each inverted, give its two flags.
 */
package wmt.common.components;

import portal.publishers.Table;
import unnamed.Decimal;
import syviza.definition.ObjectDef;

final class RangeItemFactory
  implements ItemFactory
{
  public final Combinable create(Table source, int index, ObjectDef[] rowInfo)
  {
    HighLowValue result = new HighLowValue(((Decimal)source.getValue(index, rowInfo[14])).doubleValue(), ((Decimal)source.getValue(index, rowInfo[15])).doubleValue(), ((Decimal)source.getValue(index, rowInfo[16])).doubleValue(), !((Boolean)source.getValue(index, rowInfo[1])).booleanValue(), !((Boolean)source.getValue(index, rowInfo[2])).booleanValue());
    
    return result;
  }
}
