package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Output values numbered 1 to 3; there is no entry for 0.
 */
public final class SynceArtOutput extends EnumBase {
  SynceArtOutput(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  public static final SynceArtOutput artBus = new SynceArtOutput("ART Bus", 1, new ConfigMapBuilder[] {});
  public static final SynceArtOutput dpp = new SynceArtOutput("DPP", 2, new ConfigMapBuilder[] {});
  static {
    // Created only for its side effect, after the two public constants.
    new SynceArtOutput("Multicast E1/DS1", 3, new ConfigMapBuilder[] {});
  }

  /**
   * The output that is no ART circuit: the value numbered 3 (Multicast E1/DS1) built just above,
   * the one value without a constant of its own. ModeSyncOperation sets it when the SyncE ART mode
   * no longer sends the output over an ART circuit.
   */
  public static final SynceArtOutput NONE = (SynceArtOutput) EnumBase.forValue(SynceArtOutput.class, 3);

  /**
   * Registry of all values
   */
  public static final EnumRegistry synceOutputType;
  static {
    // Built after all three values exist.
    synceOutputType = new EnumRegistry("SynceArtOutput", SynceArtOutput.class, new SynceArtOutputFactory());
  }
}
