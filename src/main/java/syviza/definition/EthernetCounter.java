package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Counter commands with codes 0 to 2, where code 0 is "No Op".
 */
public final class EthernetCounter extends EnumBase
{
  // The byte parameter only keeps this constructor apart from the package-private one.
  private EthernetCounter(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  EthernetCounter(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new EthernetCounter("No Op", 0, new ConfigMapBuilder[0], (byte) 0);
    new EthernetCounter("Start Counting", 1, new ConfigMapBuilder[0], (byte) 0);
    new EthernetCounter("Stop Counting", 2, new ConfigMapBuilder[0], (byte) 0);
    Class localClass;
    // enumClass is still null here, so the class comes from the empty array.
    if ((localClass = EthernetCounter.enumClass) == null) {
      localClass = new EthernetCounter[0].getClass().getComponentType();
    }
    enumClass = localClass;
    // This is built after the three commands exist.
    ethernetCounter = new EnumRegistry("EthernetCounter", localClass, new EthernetCounterFactory());
  }
  
  public static final EnumRegistry ethernetCounter;
  private static final Class enumClass;
}
