/*
 * Defines five source states with codes 0 to 4, "Available", "Not Available", "Fail", "Holdoff"
 * and "Wait to restore", and registers them under "NetSyncSourceState" with a
 * NetSyncSourceStateFactory. All five are created in the static block before the registry, and
 * none is assigned to a field of this class.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NetSyncSourceState extends EnumBase
{
  // The byte parameter only keeps this constructor apart from the package-private one.
  private NetSyncSourceState(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    // Builds the config map from the builders; every entry here passes an empty array.
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  NetSyncSourceState(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new NetSyncSourceState("Available", 0, new ConfigMapBuilder[0], (byte) 0);
    new NetSyncSourceState("Not Available", 1, new ConfigMapBuilder[0], (byte) 0);
    new NetSyncSourceState("Fail", 2, new ConfigMapBuilder[0], (byte) 0);
    new NetSyncSourceState("Holdoff", 3, new ConfigMapBuilder[0], (byte) 0);
    new NetSyncSourceState("Wait to restore", 4, new ConfigMapBuilder[0], (byte) 0);
    netSyncSourceState = new EnumRegistry("NetSyncSourceState", NetSyncSourceState.class, new NetSyncSourceStateFactory());
  }
  
  public static final EnumRegistry netSyncSourceState;
}
