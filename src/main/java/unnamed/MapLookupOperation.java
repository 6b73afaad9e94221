/*
 * Looks up a fixed key in the source cell's map on each operate call and returns the stored
 * default when the key is absent or mapped to null.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MapLookupOperation implements Operation2 {
  private ValueCell source;
  private Object key;
  private Object defaultValue;
  MapLookupOperation(ValueCell source, Object key, Object defaultValue) {
    this.source=source;
    this.key=key;
    this.defaultValue=defaultValue;
  }
  public final Object operate() {
    Object o;
    if ((o=((Map) this.source.getValue()).get(this.key))==null) {
      return defaultValue;
    }
    return o;
  }
}
