/*
 * Defines four duplex settings. Auto, Half and Full are numbered 0 to 2 and have public constants.
 * Unknown is numbered -1 and has none. The duplexType registry is created last, with a
 * ValueTypeFactory, after all four values are built.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class EthernetPortDuplex extends EnumBase {
  EthernetPortDuplex(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // Unknown takes -1, outside the 0 to 2 range of the constants below, and is built before them.
    new EthernetPortDuplex("Unknown", -1, new ConfigMapBuilder[] {});
  }
  public final static EthernetPortDuplex auto = new EthernetPortDuplex("Auto", 0, new ConfigMapBuilder[] {});
  public final static EthernetPortDuplex half = new EthernetPortDuplex("Half", 1, new ConfigMapBuilder[] {});
  public final static EthernetPortDuplex full = new EthernetPortDuplex("Full", 2, new ConfigMapBuilder[] {});

  /**
   * Registry of all values
   */
  public static final EnumRegistry duplexType;
  static {
    duplexType = new EnumRegistry("EthernetPortDuplex", EthernetPortDuplex.class, new ValueTypeFactory());
  }
}
