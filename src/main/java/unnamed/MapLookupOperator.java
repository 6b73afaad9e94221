package unnamed;

import java.util.Map;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Looks up the key in the map cell and returns the integer as a decimal.
 */
final class MapLookupOperator
  implements Operation2
{
  private ValueCell map;
  private ValueCell key;

  MapLookupOperator(ValueCell paramValueCell1, ValueCell paramValueCell2)
  {
    this.map = paramValueCell1;
    this.key = paramValueCell2;
  }

  public final Object operate()
  {
    Map localMap = (Map)this.map.getValue();
    Integer localInteger = (Integer)localMap.get(this.key.getValue());
    // An absent key, or a key mapped to null, gives 0.
    return new Decimal(localInteger == null ? 0.0D : localInteger.intValue());
  }
}
