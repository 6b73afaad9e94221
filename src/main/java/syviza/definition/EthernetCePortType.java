/*
 * Defines six Ethernet port kinds as public constants with codes 0 to 5, from "Not Available"
 * through "Channel", and registers the type with an EthernetCePortTypeFactory. Static initializers
 * run in textual order, so the six constants declared below are built before the static block
 * constructs the registry.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class EthernetCePortType extends EnumBase
{
  /**
   * Code 0 stands for "Not Available"; the actual port kinds take codes 1 to 5.
   */
  public static final EthernetCePortType notAvailable = new EthernetCePortType("Not Available", 0, new ConfigMapBuilder[0], (byte) 0);
  public static final EthernetCePortType electrical = new EthernetCePortType("Electrical", 1, new ConfigMapBuilder[0], (byte) 0);
  public static final EthernetCePortType flxLnk = new EthernetCePortType("Flx Lnk", 2, new ConfigMapBuilder[0], (byte) 0);
  public static final EthernetCePortType tcGiga = new EthernetCePortType("TC Giga", 3, new ConfigMapBuilder[0], (byte) 0);
  public static final EthernetCePortType tcFlxLnk = new EthernetCePortType("TC Flx Lnk", 4, new ConfigMapBuilder[0], (byte) 0);
  public static final EthernetCePortType channel = new EthernetCePortType("Channel", 5, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private EthernetCePortType(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    // Builds the entry's config map; all six constants pass an empty builder array.
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  EthernetCePortType(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    ethernetCePortType = new EnumRegistry("EthernetCePortType", EthernetCePortType.class, new EthernetCePortTypeFactory());
  }
  
  public static final EnumRegistry ethernetCePortType;
}
