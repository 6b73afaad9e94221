/*
 * Defines three statistics commands, No Change, Start and Stop, numbered 0 to 2, with no public
 * constants. They are built before statsOperCmdType is created with a StatsOperCmdCodec.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class StatsOperCmd extends EnumBase {
  StatsOperCmd(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    new StatsOperCmd("No Change", 0, new ConfigMapBuilder[] {});
    new StatsOperCmd("Start", 1, new ConfigMapBuilder[] {});
    new StatsOperCmd("Stop", 2, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry statsOperCmdType;
  static {
    // This block must stay below the values so that they exist when the registry is built.
    statsOperCmdType = new EnumRegistry("StatsOperCmd", StatsOperCmd.class, new StatsOperCmdCodec());
  }

}
