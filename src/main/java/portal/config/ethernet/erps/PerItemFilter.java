/*
 * ObjectFilter that takes a pair whose first part is a MutableTable and runs the inner filter once
 * per selected row of that table, accepting as soon as one row passes. A null pair, or a null
 * table, is passed through to the inner filter as is.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.RowValues;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.RadioPublishedTableModel;

public final class PerItemFilter
  implements ObjectFilter
{
  private final ObjectFilter inner;

  public PerItemFilter(ObjectFilter inner)
  {
    this.inner = inner;
  }

  public final boolean applies(Object value)
  {
    Pair pair = (Pair)value;
    if (pair == null)
      return this.inner.applies(null);
    if (pair._x == null) {
      return this.inner.applies(new Pair(null, pair._y));
    }
    // Accepts when the inner filter accepts any selected row.
    for (RowValues row : (List<RowValues>)((MutableTable)pair._x).getValue2(RadioPublishedTableModel.selectedColumn)) {
      // Each candidate nests as ((table, row), second), so the inner filter sees one selected row
      // at a time together with the original second value.
      Pair tableRow = new Pair(pair._x, row);
      Pair candidate = new Pair(tableRow, pair._y);
      if (this.inner.applies(candidate)) return true;
    }

    // An empty selection reaches here and rejects without calling the inner filter.
    return false;
  }
}
