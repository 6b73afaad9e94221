/*
 * Defines five MEP defect kinds with codes 1 to 5, from "RDI CCM" to "Xcon", and registers them
 * under "MEPDefectType" with a MepDefectTypeFactory. The static block creates all five before the
 * registry, and no field of this class refers to any of them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MEPDefectType extends EnumBase
{
  // The byte parameter only keeps this constructor apart from the package-private one.
  private MEPDefectType(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  MEPDefectType(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    // Codes start at 1; no entry here takes code 0.
    new MEPDefectType("RDI CCM", 1, new ConfigMapBuilder[0], (byte) 0);
    new MEPDefectType("MAC Status", 2, new ConfigMapBuilder[0], (byte) 0);
    new MEPDefectType("Remote CCM", 3, new ConfigMapBuilder[0], (byte) 0);
    new MEPDefectType("Error CCM", 4, new ConfigMapBuilder[0], (byte) 0);
    new MEPDefectType("Xcon", 5, new ConfigMapBuilder[0], (byte) 0);
    mepDefectType = new EnumRegistry("MEPDefectType", MEPDefectType.class, new MepDefectTypeFactory());
  }
  
  public static final EnumRegistry mepDefectType;
}
