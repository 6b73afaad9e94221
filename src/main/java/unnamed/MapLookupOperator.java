/*
 * Looks up the current key in a map cell and returns the Integer count found there as a Decimal.
 */
package unnamed;

import java.util.Map;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MapLookupOperator
  implements Operation2
{
  private ValueCell map;
  private ValueCell key;

  MapLookupOperator(ValueCell map, ValueCell key)
  {
    this.map = map;
    this.key = key;
  }

  public final Object operate()
  {
    Map values = (Map)this.map.getValue();
    Integer count = (Integer)values.get(this.key.getValue());
    // A missing key gives 0: with {a=3}, key a yields 3 and key b yields 0.
    return new Decimal(count == null ? 0.0D : count.intValue());
  }
}
