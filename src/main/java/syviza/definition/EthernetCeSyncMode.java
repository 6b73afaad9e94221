/*
 * Defines three sync modes, None, Clock Input and Clock Output, numbered 0 to 2, none with a
 * public constant. The values are built first. The second static block then creates
 * ethernetCeSyncModeType with an EthernetCeSyncModeCodec.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class EthernetCeSyncMode extends EnumBase {
  EthernetCeSyncMode(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // Static blocks run in textual order, so this one must stay above the registry block.
    new EthernetCeSyncMode("None", 0, new ConfigMapBuilder[] {});
    new EthernetCeSyncMode("Clock Input", 1, new ConfigMapBuilder[] {});
    new EthernetCeSyncMode("Clock Output", 2, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry ethernetCeSyncModeType;
  static {
    ethernetCeSyncModeType = new EnumRegistry("EthernetCeSyncMode", EthernetCeSyncMode.class, new EthernetCeSyncModeCodec());
  }
}
