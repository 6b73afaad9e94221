/*
 * Defines three NCM operating modes numbered 0 to 2. MLPPP and Loop Switch have public constants;
 * Unknown does not. The ncmModeType registry, built with an NcmOperatingModeCodec, is created
 * after all three values.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NcmOperatingMode extends EnumBase {
  NcmOperatingMode(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // Unknown is built first so that it holds 0, ahead of the two constants.
    new NcmOperatingMode("Unknown", 0, new ConfigMapBuilder[] {});
  }
  public static final NcmOperatingMode mlppp = new NcmOperatingMode("MLPPP", 1, new ConfigMapBuilder[] {});
  public static final NcmOperatingMode loopSwitch = new NcmOperatingMode("Loop Switch", 2, new ConfigMapBuilder[] {});

  /**
   * Registry of all values
   */
  public static final EnumRegistry ncmModeType;
  static {
    ncmModeType = new EnumRegistry("NcmOperatingMode", NcmOperatingMode.class, new NcmOperatingModeCodec());
  }
}
