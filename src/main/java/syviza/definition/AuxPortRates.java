/*
 * Defines six rate entries with codes 0 to 5, from "1200" to "64000", and then builds the
 * EnumRegistry named "AuxPortRates" with an AuxPortRatesFactory. The static block creates every
 * entry before the registry is built. No entry is assigned to a field of this class, and each
 * entry's config map is built from an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class AuxPortRates extends EnumBase
{
  // The byte parameter only keeps this constructor apart from the package-private one.
  private AuxPortRates(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  /**
   * Package-private route into the private constructor, taking the same name, code and builder
   * array.
   */
  AuxPortRates(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new AuxPortRates("1200", 0, new ConfigMapBuilder[0], (byte) 0);
    new AuxPortRates("2400", 1, new ConfigMapBuilder[0], (byte) 0);
    new AuxPortRates("4800", 2, new ConfigMapBuilder[0], (byte) 0);
    new AuxPortRates("9600", 3, new ConfigMapBuilder[0], (byte) 0);
    new AuxPortRates("19200", 4, new ConfigMapBuilder[0], (byte) 0);
    new AuxPortRates("64000", 5, new ConfigMapBuilder[0], (byte) 0);
    auxPortRates = new EnumRegistry("AuxPortRates", AuxPortRates.class, new AuxPortRatesFactory());
  }
  
  public static final EnumRegistry auxPortRates;
}
