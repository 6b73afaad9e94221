/*
 * Defines three capability values with codes 0 to 2, "None", "Main" and "Diversity", and registers
 * them under "RfConfigT1Capability" with an RfConfigT1CapabilityFactory. "Main" and "Diversity"
 * are blank final constants assigned in the static block, while "None" is created there without a
 * field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class RfConfigT1Capability extends EnumBase
{
  public static final RfConfigT1Capability main;
  public static final RfConfigT1Capability diversity;
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private RfConfigT1Capability(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  RfConfigT1Capability(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    // Code 0 is "None"; only codes 1 and 2 have public constants.
    new RfConfigT1Capability("None", 0, new ConfigMapBuilder[0], (byte) 0);
    main = new RfConfigT1Capability("Main", 1, new ConfigMapBuilder[0], (byte) 0);
    diversity = new RfConfigT1Capability("Diversity", 2, new ConfigMapBuilder[0], (byte) 0);
    rfConfigT1Capability = new EnumRegistry("RfConfigT1Capability", RfConfigT1Capability.class, new RfConfigT1CapabilityFactory());
  }
  
  public static final EnumRegistry rfConfigT1Capability;
}
