/*
 * Defines three channel states as public constants, DOWN (0), UP (1) and DEGRADED (2), and
 * registers the type in an EnumRegistry with a ChannelStatusFactory. Java runs static field
 * initializers before a static block placed below them, so all three constants exist when the
 * registry is constructed.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ChannelStatus extends EnumBase
{
  public static final ChannelStatus down = new ChannelStatus("DOWN", 0, new ConfigMapBuilder[0], (byte) 0);
  public static final ChannelStatus up = new ChannelStatus("UP", 1, new ConfigMapBuilder[0], (byte) 0);
  public static final ChannelStatus degraded = new ChannelStatus("DEGRADED", 2, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private ChannelStatus(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    // Builds the config map from the builder array; every constant here passes an empty array.
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  ChannelStatus(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    channelStatus = new EnumRegistry("ChannelStatus", ChannelStatus.class, new ChannelStatusFactory());
  }
  
  public static final EnumRegistry channelStatus;
}
