/*
 * Defines three counter commands, "No Op" (0), "Start Counting" (1) and "Stop Counting" (2), and
 * registers them under "EthernetCounter" with an EthernetCounterFactory. None of the three is
 * assigned to a field, and the static block creates them before it builds the registry.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class EthernetCounter extends EnumBase
{
  // The byte parameter only keeps this constructor apart from the package-private one.
  private EthernetCounter(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  /**
   * Package-private; forwards to the private constructor with a zero byte marker.
   */
  EthernetCounter(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new EthernetCounter("No Op", 0, new ConfigMapBuilder[0], (byte) 0);
    new EthernetCounter("Start Counting", 1, new ConfigMapBuilder[0], (byte) 0);
    new EthernetCounter("Stop Counting", 2, new ConfigMapBuilder[0], (byte) 0);
    ethernetCounter = new EnumRegistry("EthernetCounter", EthernetCounter.class, new EthernetCounterFactory());
  }
  
  public static final EnumRegistry ethernetCounter;
}
