package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.RowValues;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.RadioPublishedTableModel;

/**
 * Applies the inner filter to each selected row of a table carried in a Pair.
 */
public final class PerItemFilter
  implements ObjectFilter
{
  private final ObjectFilter inner;

  public PerItemFilter(ObjectFilter paramObjectFilter)
  {
    this.inner = paramObjectFilter;
  }

  public final boolean applies(Object paramObject)
  {
    Pair localPair1 = (Pair)paramObject;
    // A null pair or a null table is passed on with the row part missing, so the inner filter
    // decides those cases.
    if (localPair1 == null)
      return this.inner.applies(null);
    if (localPair1._x == null) {
      return this.inner.applies(new Pair(null, localPair1._y));
    }
    // Accepts when the inner filter accepts any selected row.
    for (RowValues localRowValues : (List<RowValues>)((MutableTable)localPair1._x).getValue2(RadioPublishedTableModel.selectedColumn)) {
      Pair localPair2 = new Pair(localPair1._x, localRowValues);
      Pair localPair3 = new Pair(localPair2, localPair1._y);
      // Each row goes in as ((table, row), second). A table with no selected rows is rejected.
      if (this.inner.applies(localPair3)) return true;
    }

    return false;
  }
}
