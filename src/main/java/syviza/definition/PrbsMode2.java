/*
 * Defines three PRBS modes numbered 0 to 2. Two have public constants and NO PRBS has none. All
 * three are built before the prbsType registry is created with a PrbsModeCodec.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class PrbsMode2 extends EnumBase {
  PrbsMode2(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // NO PRBS is built first so that it holds 0, ahead of both constants.
    new PrbsMode2("NO PRBS", 0, new ConfigMapBuilder[] {});
  }
  public final static PrbsMode2 bobcatSwitchPrbs = new PrbsMode2("PRBS on the bobcat switch port",
                                                                 1, new ConfigMapBuilder[] {});
  public final static PrbsMode2 fpgaTcPrbs = new PrbsMode2("PRBS on the FPGA TC port", 2, new ConfigMapBuilder[] {});

  /**
   * Registry of all values
   */
  public static final EnumRegistry prbsType;
  static {
    // The registry name is PrbsMode, not this class's name.
    prbsType = new EnumRegistry("PrbsMode", PrbsMode2.class, new PrbsModeCodec());
  }
}
