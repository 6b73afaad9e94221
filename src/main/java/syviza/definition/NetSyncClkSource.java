/*
 * Defines the network sync clock sources as EnumBase values with empty config maps. All three
 * exist before the "NetSyncClkSourceType" registry is created, because static blocks run in
 * textual order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NetSyncClkSource extends EnumBase {

  // FIELDS
  //
  public static final EnumRegistry netSyncClkSourceType;

  // CONSTANTS
  //
  public static final NetSyncClkSource NONE = new NetSyncClkSource("None", 0, new ConfigMapBuilder[]{});
  static {
    // TDM (1) and EDS (2) get no field; only NONE (0) is public.
    new NetSyncClkSource("TDM", 1, new ConfigMapBuilder[]{});
    new NetSyncClkSource("EDS", 2, new ConfigMapBuilder[]{});
  }

  // CONSTRUCTION
  //
  NetSyncClkSource(String name, int ordinal, ConfigMapBuilder[] attributes) {
    
    super(name, ordinal);

    // Configure this instance.
    //
    setConfigs(ConfigMapBuilder.buildMap(attributes));
  }

  // FACTORY
  //
  static {
    netSyncClkSourceType = new EnumRegistry("NetSyncClkSourceType",
    NetSyncClkSource.class,
                                                        new NetSyncClkSourceFactory());
  }
}
