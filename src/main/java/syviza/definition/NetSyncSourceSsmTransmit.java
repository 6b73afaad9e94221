/*
 * Defines four SSM transmit settings with codes 0 to 3, "Disable", "Enable", "Rx only" and "Tx
 * only", and registers them under "NetSyncSourceSsmTransmit" with a
 * NetSyncSourceSsmTransmitFactory. Only "Disable" is kept in a public constant. The other three
 * are created in the static block, after that constant's initializer has run.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NetSyncSourceSsmTransmit extends EnumBase
{
  public static final NetSyncSourceSsmTransmit disable = new NetSyncSourceSsmTransmit("Disable", 0, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private NetSyncSourceSsmTransmit(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  NetSyncSourceSsmTransmit(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new NetSyncSourceSsmTransmit("Enable", 1, new ConfigMapBuilder[0], (byte) 0);
    new NetSyncSourceSsmTransmit("Rx only", 2, new ConfigMapBuilder[0], (byte) 0);
    new NetSyncSourceSsmTransmit("Tx only", 3, new ConfigMapBuilder[0], (byte) 0);
    netSyncSourceSsmTransmit = new EnumRegistry("NetSyncSourceSsmTransmit", NetSyncSourceSsmTransmit.class, new NetSyncSourceSsmTransmitFactory());
  }
  
  public static final EnumRegistry netSyncSourceSsmTransmit;
}
