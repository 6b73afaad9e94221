/*
 * Defines four operating modes with codes 0 to 3 and registers them under "NcmLSOperatingMode"
 * with an NcmLSOperatingModeCodec. Only "Hitless" (1) and "Low Latency" (3) are kept in public
 * constants; "Disabled" (0) and "Hitless Frame Sync" (2) are created in the static block without a
 * field. The two constants are blank finals, so they are null until the static block assigns them
 * in code order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NcmLSOperatingMode extends EnumBase
{
  public static final NcmLSOperatingMode hitless;
  public static final NcmLSOperatingMode lowLatency;
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private NcmLSOperatingMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  NcmLSOperatingMode(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new NcmLSOperatingMode("Disabled", 0, new ConfigMapBuilder[0], (byte) 0);
    hitless = new NcmLSOperatingMode("Hitless", 1, new ConfigMapBuilder[0], (byte) 0);
    new NcmLSOperatingMode("Hitless Frame Sync", 2, new ConfigMapBuilder[0], (byte) 0);
    lowLatency = new NcmLSOperatingMode("Low Latency", 3, new ConfigMapBuilder[0], (byte) 0);
    ncmLSOperatingMode = new EnumRegistry("NcmLSOperatingMode", NcmLSOperatingMode.class, new NcmLSOperatingModeCodec());
  }
  
  public static final EnumRegistry ncmLSOperatingMode;
}
