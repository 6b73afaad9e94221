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

  RangeCountOperator(Table paramTable, Checkable paramCheckable1, Checkable paramCheckable2)
  {
    this.table = paramTable;
    this.flagKey = paramCheckable1;
    this.valueKey = paramCheckable2;
  }

  /**
   * Counts distinct range values across the flagged rows, so a value shared by two rows counts
   * once; rows {1,2} and {2,3} give 3. No flagged rows give 0.
   */
  public final Object operate()
  {
    Set localHashSet = new HashSet();
    for (int i = 0; i < this.table.size2(); i++)
      if (ModuleCircuitTable.access$800(this.table, i, this.flagKey))
      {
        RangeSelection localRangeSelection = (RangeSelection)this.table.getValue(i, this.valueKey);
        localHashSet.addAll(localRangeSelection.getRange().getValues());
      }
    return new Decimal(localHashSet.size());
  }
}
