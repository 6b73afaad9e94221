/*
 * Defines the CeLinkTraceChassisIdSubtype values at indexes 1 to 7, with no value at index 0.
 * Index 1, Chassis Component, is the only one without a constant. Each value gets an empty config
 * map. The descriptor is built last with CeLinkTraceChassisIdSubtypeFactory, after every value,
 * because static initialisers run in textual order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CeLinkTraceChassisIdSubtype extends EnumBase {
    
    /**
     * Every value in this class passes an empty attribute array, so each config map is built from
     * no entries.
     */
    CeLinkTraceChassisIdSubtype(String name, int index, ConfigMapBuilder[] attributes) {
        super(name, index);
        setConfigs(ConfigMapBuilder.buildMap(attributes));
  }
  
  // value without a constant field
  static {
    // Built before the constants, so index 1 is created ahead of indexes 2 to 7, and no field here
    // refers to it.
    new CeLinkTraceChassisIdSubtype("Chassis Component", 1, new ConfigMapBuilder[]{});
  }

  public static final CeLinkTraceChassisIdSubtype INTERFACE_ALIAS = new CeLinkTraceChassisIdSubtype("Interface Alias", 2, new ConfigMapBuilder[]{});

  public static final CeLinkTraceChassisIdSubtype PORT_COMPONENT = new CeLinkTraceChassisIdSubtype("Port Component", 3, new ConfigMapBuilder[]{});

  public static final CeLinkTraceChassisIdSubtype MAC_ADDRESS = new CeLinkTraceChassisIdSubtype("MAC_ADDRESS", 4, new ConfigMapBuilder[]{});

  public static final CeLinkTraceChassisIdSubtype NETWORK_ADDRESS = new CeLinkTraceChassisIdSubtype("Network Address", 5, new ConfigMapBuilder[]{});

  public static final CeLinkTraceChassisIdSubtype INTERFACE_NAME = new CeLinkTraceChassisIdSubtype("Interface Name", 6, new ConfigMapBuilder[]{});

  /**
   * LOCAL is the highest index, 7.
   */
  public static final CeLinkTraceChassisIdSubtype LOCAL = new CeLinkTraceChassisIdSubtype("Local", 7, new ConfigMapBuilder[]{});

    // Enumeration identification and operations
    public static final EnumRegistry descriptor = new EnumRegistry(
          "CeLinkTraceChassisIdSubtype",
          CeLinkTraceChassisIdSubtype.class,
          new CeLinkTraceChassisIdSubtypeFactory());

}
