/*
 * Reflective invoker that returns the key set of its map argument.
 */
package unnamed;

import java.util.Map;

final class KeySetExtractor implements portal.publishers.ReflectiveInvoker {
   public final Object invoke(Object obj) {
      Map map = (Map)obj;
      return map.keySet();
   }
}
