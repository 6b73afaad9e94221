/*
 * Defines two ring operating modes, "Revertive" (1), which is kept in a public constant, and "Non
 * Revertive" (2), which is built only in the static block. The constant's initializer runs first,
 * then the second entry is created, and then the registry named "ErpsRingOperatingMode" is
 * constructed with an OptionTypeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsRingOperatingMode extends EnumBase
{
  /**
   * Code 1, not 0: the codes in this type start at one.
   */
  public static final ErpsRingOperatingMode revertive = new ErpsRingOperatingMode("Revertive", 1, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private ErpsRingOperatingMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  ErpsRingOperatingMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new ErpsRingOperatingMode("Non Revertive", 2, new ConfigMapBuilder[0], (byte) 0);
    erpsRingOperatingMode = new EnumRegistry("ErpsRingOperatingMode", ErpsRingOperatingMode.class, new OptionTypeFactory());
  }
  
  public static final EnumRegistry erpsRingOperatingMode;
}
