/*
 * Defines five sync clock sources numbered 1 to 5: four tributary ports and the Backplane TDM Bus.
 * None of them has a public constant. They are all built before syncClockType is created with a
 * SyncClockSourceFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SyncClockSource extends EnumBase {
  SyncClockSource(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // Numbering starts at 1, so no source holds 0.
    new SyncClockSource("BNC (Trib 1)", 1, new ConfigMapBuilder[] {});
    new SyncClockSource("RJ45 (Trib 2)", 2, new ConfigMapBuilder[] {});
    new SyncClockSource("RJ45 (Trib 3)", 3, new ConfigMapBuilder[] {});
    new SyncClockSource("RJ45 (Trib 4)", 4, new ConfigMapBuilder[] {});
    new SyncClockSource("Backplane TDM Bus", 5, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry syncClockType;
  static {
    syncClockType = new EnumRegistry("SyncClockSource", SyncClockSource.class, new SyncClockSourceFactory());
  }
}
