/*
 * Evaluates to a HashSet of the current values of all source cells, so equal values from several
 * cells appear once. Three cells holding 1, 2 and 1 give {1, 2}, and an empty array gives an empty
 * set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ValueSetPublisher implements Operation2
  {
    private ValueCell[] sources;

    ValueSetPublisher(ValueCell[] copiedKeysF)
      {
        this.sources = copiedKeysF;
      }

    public final Object operate()
      {
        Set result = new HashSet();
        ValueCell[] cells = this.sources;
        int length = cells.length;
        for (int i = 0; i < length; i++)
          {
            ValueCell vc = cells[i];
            result.add(vc.getValue());
          }
        return result;
      }
  }
