/*
 * Copies the source cell's map into a fresh HashMap: each key is cast to BundleConnectable and
 * wrapped in a ConnectableKey, and values are kept as they are.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class KeyedMapOperation
  implements Operation2
{
  KeyedMapOperation(ValueCell source)
  {
    this.source = source;
  }
  
public final Object operate()
  {
    Map source = new HashMap();
    for (Map.Entry mapEntry : (Set<Map.Entry>) ((Map)this.source.getValue()).entrySet()) {
    	
      // A key of any other type throws ClassCastException.
      source.put(new ConnectableKey((BundleConnectable) mapEntry.getKey()), mapEntry.getValue());
    }
    return source;
  }
  
  private ValueCell source;
}
