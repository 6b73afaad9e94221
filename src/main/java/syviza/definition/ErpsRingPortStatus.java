/*
 * Defines two ring port states, "Blocked" (1) and "Unblocked" (2), and registers them under
 * "ErpsRingPortStatus" with an ErpsRingPortStatusFactory. The static block creates both entries
 * before the registry, and neither is assigned to a field of this class.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsRingPortStatus extends EnumBase
{
  // The byte parameter only keeps this constructor apart from the package-private one.
  private ErpsRingPortStatus(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  /**
   * Package-private; forwards to the private constructor with a zero byte marker.
   */
  ErpsRingPortStatus(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new ErpsRingPortStatus("Blocked", 1, new ConfigMapBuilder[0], (byte) 0);
    new ErpsRingPortStatus("Unblocked", 2, new ConfigMapBuilder[0], (byte) 0);
    erpsRingPortStatus = new EnumRegistry("ErpsRingPortStatus", ErpsRingPortStatus.class, new ErpsRingPortStatusFactory());
  }
  
  public static final EnumRegistry erpsRingPortStatus;
}
