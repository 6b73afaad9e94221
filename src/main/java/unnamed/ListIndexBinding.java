/*
 * Binds one entry of a list cell as a two-way operation. operate reads the long at the index and
 * returns it as a Decimal. inverse rounds a new code through the rate table, writes it into a copy
 * of the list and stores the copy back. When built with a pair index, the two entries are checked
 * together; without one, any code other than 155 marks the sink row not applicable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.LlMinCapacity;

final class ListIndexBinding
  implements portal.publishers.Operation
{
  private final int index;
  private final ValueCell listSource;
  private final ValueCell codeSource;
  private final portal.publishers.Table sink;
  /**
   * Set only when exactly one extra index is passed; zero or several extra indices leave it null.
   */
  private Integer secondIndex = null;

  public ListIndexBinding(int index, ValueCell listSource, ValueCell codeSource, portal.publishers.Table sink, int... pairIndex)
  {
    this.codeSource = codeSource;
    this.index = index;
    this.listSource = listSource;
    this.sink = sink;
    if (pairIndex.length == 1)
      this.secondIndex = NumberUtil.boxInt(pairIndex[0]);
  }

  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.codeSource, this.listSource, this.sink };
  }

  public final void inverse(Object value)
  {
    Decimal newCode = (Decimal)value;
    // An index past the end of the list is ignored: no write happens and the sink is left
    // untouched.
    if (this.index < ((List)this.listSource.getValue()).size())
    {
      // The list is copied and the copy is modified, so setValue receives a new list; the code is
      // rounded by the rate table before it is stored.
      ArrayList updated;
      (updated = new ArrayList((Collection)this.listSource.getValue())).set(this.index, ListBinding.valueOf(((RateTable)this.codeSource.getValue()).roundTo(newCode.intValue(), false)));
      this.listSource.setValue(updated);

      if (this.secondIndex != null)
      {
        // The check pairs the raw new code with the partner's stored value mapped through countOf.
        // Example: code 155 passes with a count of 0 or 1, code 0 passes only with a count of 1,
        // and code 0 with a count of 2 marks both rows.
        int code = newCode.intValue();
        int count = ((RateTable)this.codeSource.getValue()).countOf(((Long)updated.get(this.secondIndex.intValue())).intValue());

        // Both entries are marked unless the pair is one of the accepted combinations
        if (!((code == 0 && count == 1) || (code == 155 && count == 0) || (code == 155 && count == 1)))
        {
          this.sink.setValue(this.index, ViewModelFactory.tertiaryKey, LlMinCapacity.notApplicable);
          this.sink.setValue(this.secondIndex.intValue(), ViewModelFactory.tertiaryKey, LlMinCapacity.notApplicable);
        }
        // In pair mode the single-entry rule below is skipped.
        return;
      }
      if (newCode.intValue() != 155) {
        this.sink.setValue(this.index, ViewModelFactory.tertiaryKey, LlMinCapacity.notApplicable);
      }
    }
  }

  public final Object operate()
  {
    // Returns null when the index is past the end of the list.
    if (this.index < ((List)this.listSource.getValue()).size()) {
      return new Decimal(portal.publishers.IntegerReconciler.reconcile(((Long)((List)this.listSource.getValue()).get(this.index)).longValue()));
    }
    return null;
  }
}
