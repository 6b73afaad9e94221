/*
 * Returns the largest pnKey value across all table rows, boxed. Because it starts from 0, an empty
 * table or all-negative values give 0.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.NumberUtil;

final class MaxIndexCalculator implements Operation2
{
  private Table          table;

  MaxIndexCalculator(Table table)
  {
    this.table  = table;
  }

  public final Object operate()
  {
    int maxIndex = 0;

    for (int i = 0; i < table.getRowCount(); i++)
    {
      // Each pnKey cell must hold an Integer.
      maxIndex =  Math.max(maxIndex,
                       ((Integer) table.getValue(i, VlanPortConfig.pnKey)).intValue());
    }

    return NumberUtil.boxInt(maxIndex);
  }
}
