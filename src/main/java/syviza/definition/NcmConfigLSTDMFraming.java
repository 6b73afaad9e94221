/*
 * Defines two framing choices, "Framed" (1) as a public constant and "Unframed" (2), which is
 * created only in the static block, then registers both under "NcmConfigLSTDMFraming" with an
 * NcmConfigLSTDMFramingFactory. The constant's initializer runs before the static block, so
 * "Framed" is created first, then "Unframed", then the registry.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NcmConfigLSTDMFraming extends EnumBase
{
  public static final NcmConfigLSTDMFraming framed = new NcmConfigLSTDMFraming("Framed", 1, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private NcmConfigLSTDMFraming(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  NcmConfigLSTDMFraming(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new NcmConfigLSTDMFraming("Unframed", 2, new ConfigMapBuilder[0], (byte) 0);
    ncmConfigLSTDMFraming = new EnumRegistry("NcmConfigLSTDMFraming", NcmConfigLSTDMFraming.class, new NcmConfigLSTDMFramingFactory());
  }
  
  public static final EnumRegistry ncmConfigLSTDMFraming;
}
