/*
 * Evaluates to a new ArrayList of the keys of the source cell's map. Later changes to the map do
 * not alter the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class KeySetListPublisher implements Operation2
  {
    private ValueCell source;

    KeySetListPublisher(ValueCell typeMap)
      {
        this.source = typeMap;
      }

    public final Object operate()
      {
        Map values = (Map)this.source.getValue();
        return new ArrayList(values.keySet());
      }
  }
