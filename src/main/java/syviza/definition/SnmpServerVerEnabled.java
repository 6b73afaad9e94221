/*
 * Defines two SNMP server version settings as public constants, "All versions" (1) and "SNMPv3
 * only" (2), and registers the type under "SnmpServerVerEnabled" with a TableTypeFactory. Codes
 * start at 1. The constants are built by field initializers ahead of the static block, so both
 * exist when the registry is constructed.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SnmpServerVerEnabled extends EnumBase
{
  public static final SnmpServerVerEnabled allVersions = new SnmpServerVerEnabled("All versions", 1, new ConfigMapBuilder[0], (byte) 0);
  public static final SnmpServerVerEnabled snmpv3Only = new SnmpServerVerEnabled("SNMPv3 only", 2, new ConfigMapBuilder[0], (byte) 0);
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private SnmpServerVerEnabled(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  SnmpServerVerEnabled(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    snmpServerVerEnabled = new EnumRegistry("SnmpServerVerEnabled", SnmpServerVerEnabled.class, new TableTypeFactory());
  }
  
  public static final EnumRegistry snmpServerVerEnabled;
}
