/*
 * Counts the distinct values covered by the ranges of all connected rows in a table and returns
 * the count as a Decimal.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.Table;

final class RangeCountOperator
  implements Operation2
{
  private Table table;
  private Checkable flagKey;
  private Checkable valueKey;

  RangeCountOperator(Table table, Checkable flagKey, Checkable valueKey)
  {
    this.table = table;
    this.flagKey = flagKey;
    this.valueKey = valueKey;
  }

  public final Object operate()
  {
    // The set makes overlapping ranges count once: rows with {1,2,3} and {3,4} give 4, and rows
    // that are not connected under flagKey add nothing.
    Set values = new HashSet();
    for (int i = 0; i < this.table.size2(); i++)
      if (ModuleCircuitTable.isConnectedAt(this.table, i, this.flagKey))
      {
        RangeSelection selection = (RangeSelection)this.table.getValue(i, this.valueKey);
        values.addAll(selection.getRange().getValues());
      }
    return new Decimal(values.size());
  }
}
