/*
 * Defines three side choices as public constants, "Off" (0), "East" (1) and "West" (2), and
 * registers the type under "NcmLSSide" with a TextTypeFactory. The constants are built by their
 * field initializers, which run before the static block, so all three exist when the registry is
 * constructed.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NcmLSSide extends EnumBase
{
  public static final NcmLSSide off = new NcmLSSide("Off", 0, new ConfigMapBuilder[0], (byte) 0);
  public static final NcmLSSide east = new NcmLSSide("East", 1, new ConfigMapBuilder[0], (byte) 0);
  public static final NcmLSSide west = new NcmLSSide("West", 2, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private NcmLSSide(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  NcmLSSide(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    ncmLSSide = new EnumRegistry("NcmLSSide", NcmLSSide.class, new TextTypeFactory());
  }
  
  public static final EnumRegistry ncmLSSide;
}
