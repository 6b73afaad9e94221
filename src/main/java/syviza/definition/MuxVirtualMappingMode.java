/*
 * Defines two mapping modes as public constants, "ITU-T" (0) and "KLM" (1), and registers the type
 * under "MuxVirtualMappingMode" with a MuxVirtualMappingModeFactory, which builds further entries
 * through the package-private constructor. Both constants are created before the registry because
 * their field initializers run ahead of the later static block.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MuxVirtualMappingMode extends EnumBase
{
  public static final MuxVirtualMappingMode ituT = new MuxVirtualMappingMode("ITU-T", 0, new ConfigMapBuilder[0], (byte) 0);
  public static final MuxVirtualMappingMode klm = new MuxVirtualMappingMode("KLM", 1, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private MuxVirtualMappingMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  MuxVirtualMappingMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    muxVirtualMappingMode = new EnumRegistry("MuxVirtualMappingMode", MuxVirtualMappingMode.class, new MuxVirtualMappingModeFactory());
  }
  
  public static final EnumRegistry muxVirtualMappingMode;
}
