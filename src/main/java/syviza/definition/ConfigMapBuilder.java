package syviza.definition;

import java.util.HashMap;
import java.util.Map;

final class ConfigMapBuilder {
  /**
   * Builds a configuration map with one null entry per given config
   *
   * @param configs configs
   *
   * @return config map
   */
  public static Map buildMap(final ConfigMapBuilder ... configs) {
    // Every config adds the same null key, so the map has at most one entry; for example, three
    // configs give size 1 and an empty array gives size 0.
    final Map map = new HashMap();
    for (final ConfigMapBuilder config : configs) {
      map.put(null, null);
    }
    return map;
  }
}
