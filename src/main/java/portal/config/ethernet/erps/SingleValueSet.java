/*
 * Turns the cell's Decimal value into a one-element sorted set of its int value, or an empty set
 * when the value is 0; for example, 7 gives {7}.
 */
package portal.config.ethernet.erps;

import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.NumberUtil;

final class SingleValueSet implements Operation2
{
  private ValueCell     cell;

  SingleValueSet(PortInfoSource src,
                 ValueCell cellVal)
  {
    cell          = cellVal;
  }

  public final Object operate()
  {
    TreeSet ret = new TreeSet();

    // The cell must hold a Decimal, and zero is treated as no value.
    if (((Decimal) (cell.getValue())).intValue() != 0)
    {
      ret.add(NumberUtil.boxInt(((Decimal) (cell.getValue())).intValue()));
    }

    return ret;
  }
}
