/*
 * Defines two repeater modes as public constants, "Standard" (0) and "IF Repeater" (1), and
 * registers the type under "RepeaterMode" with a RepeaterModeCodec. The field initializers run
 * before the static block, so both constants exist when the registry is constructed.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class RepeaterMode extends EnumBase
{
  public static final RepeaterMode standard = new RepeaterMode("Standard", 0, new ConfigMapBuilder[0], (byte) 0);
  public static final RepeaterMode ifRepeater = new RepeaterMode("IF Repeater", 1, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private RepeaterMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  /**
   * Package-private; forwards to the private constructor with a zero byte marker.
   */
  RepeaterMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    repeaterMode = new EnumRegistry("RepeaterMode", RepeaterMode.class, new RepeaterModeCodec());
  }
  
  public static final EnumRegistry repeaterMode;
}
