/*
 * Defines twenty-one modulation entries with codes 0 to 20, each stored in a public constant, and
 * registers the type under "ModulationType" with a NumberTypeFactory. The fields are declared
 * blank and assigned in the static block, so they hold null until that block runs; AUTO and
 * AUTO_HIGH then copy two of them. Codes 12 and 14 share the text "Adaptive", so the text alone
 * does not tell those two entries apart, but the code does.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ModulationType extends EnumBase
{
  /**
   * Blank final fields: the compiler requires the static block to assign each one exactly once.
   */
  public static final ModulationType none;
  public static final ModulationType fsk4;
  public static final ModulationType fsk8;
  public static final ModulationType fsk16;
  public static final ModulationType qpsk;
  public static final ModulationType psk8;
  public static final ModulationType qam16;
  public static final ModulationType qam32;
  public static final ModulationType qam64;
  public static final ModulationType qam128;
  public static final ModulationType qam256;
  public static final ModulationType qam512;
  public static final ModulationType adaptive;
  public static final ModulationType cpm4;
  public static final ModulationType adaptiveSecond;
  public static final ModulationType qpskMaxGain;
  public static final ModulationType qam16MaxGain;
  public static final ModulationType qam64MaxGain;
  public static final ModulationType qam256MaxGain;
  public static final ModulationType qam128MaxGain;
  public static final ModulationType qam32MaxGain;
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private ModulationType(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  ModulationType(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    // Codes rise by one in assignment order. The "Max Gain" entries at 15 to 20 do not follow the
    // order of their plain counterparts: 256QAM Max Gain is 18, 128QAM Max Gain is 19 and 32QAM
    // Max Gain is 20.
    none = new ModulationType("None", 0, new ConfigMapBuilder[0], (byte) 0);
    fsk4 = new ModulationType("4FSK", 1, new ConfigMapBuilder[0], (byte) 0);
    fsk8 = new ModulationType("8FSK", 2, new ConfigMapBuilder[0], (byte) 0);
    fsk16 = new ModulationType("16FSK", 3, new ConfigMapBuilder[0], (byte) 0);
    qpsk = new ModulationType("QPSK", 4, new ConfigMapBuilder[0], (byte) 0);
    psk8 = new ModulationType("8PSK", 5, new ConfigMapBuilder[0], (byte) 0);
    qam16 = new ModulationType("16QAM", 6, new ConfigMapBuilder[0], (byte) 0);
    qam32 = new ModulationType("32QAM", 7, new ConfigMapBuilder[0], (byte) 0);
    qam64 = new ModulationType("64QAM", 8, new ConfigMapBuilder[0], (byte) 0);
    qam128 = new ModulationType("128QAM", 9, new ConfigMapBuilder[0], (byte) 0);
    qam256 = new ModulationType("256QAM", 10, new ConfigMapBuilder[0], (byte) 0);
    qam512 = new ModulationType("512QAM", 11, new ConfigMapBuilder[0], (byte) 0);
    adaptive = new ModulationType("Adaptive", 12, new ConfigMapBuilder[0], (byte) 0);
    cpm4 = new ModulationType("4CPM", 13, new ConfigMapBuilder[0], (byte) 0);
    // Same text as code 12; only the code 14 and the field name distinguish this entry.
    adaptiveSecond = new ModulationType("Adaptive", 14, new ConfigMapBuilder[0], (byte) 0);
    qpskMaxGain = new ModulationType("QPSK Max Gain", 15, new ConfigMapBuilder[0], (byte) 0);
    qam16MaxGain = new ModulationType("16QAM Max Gain", 16, new ConfigMapBuilder[0], (byte) 0);
    qam64MaxGain = new ModulationType("64QAM Max Gain", 17, new ConfigMapBuilder[0], (byte) 0);
    qam256MaxGain = new ModulationType("256QAM Max Gain", 18, new ConfigMapBuilder[0], (byte) 0);
    qam128MaxGain = new ModulationType("128QAM Max Gain", 19, new ConfigMapBuilder[0], (byte) 0);
    qam32MaxGain = new ModulationType("32QAM Max Gain", 20, new ConfigMapBuilder[0], (byte) 0);
    // Runs last in the block, after all twenty-one entries exist.
    modulationType = new EnumRegistry("ModulationType", ModulationType.class, new NumberTypeFactory());
  }
  
  public static final EnumRegistry modulationType;

  /** The two adaptive modulations (codes 12 and 14), which choose the modulation themselves. */
  public static final ModulationType AUTO = adaptive;
  /**
   * These initializers sit below the static block, and Java runs static initializers in textual
   * order, so adaptive and adaptiveSecond are already assigned here; placed above the block, both
   * would copy null.
   */
  public static final ModulationType AUTO_HIGH = adaptiveSecond;
}
