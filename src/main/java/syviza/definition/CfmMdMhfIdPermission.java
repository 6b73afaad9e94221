/*
 * Defines five CfmMdMhfIdPermission values, None through Defer at indexes 1 to 5, each held in a
 * constant and given an empty config map. Index 0 has no value. The descriptor, built with
 * CfmMdMhfIdPermissionFactory, is declared after the constants, so all five are built before it in
 * textual initialisation order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CfmMdMhfIdPermission extends EnumBase {
	
	CfmMdMhfIdPermission(String name, int index, ConfigMapBuilder[] attributes) {
		super(name, index);
		setConfigs(ConfigMapBuilder.buildMap(attributes));
  }
  
  public static final CfmMdMhfIdPermission None = new CfmMdMhfIdPermission("None", 1, new ConfigMapBuilder[] {});

  public static final CfmMdMhfIdPermission Chassis = new CfmMdMhfIdPermission("Chassis", 2, new ConfigMapBuilder[] {});

  public static final CfmMdMhfIdPermission ManagementAddress = new CfmMdMhfIdPermission("Management address", 3, new ConfigMapBuilder[] {});

  public static final CfmMdMhfIdPermission ChassisManage = new CfmMdMhfIdPermission("Chassis Manage", 4, new ConfigMapBuilder[] {});

  public static final CfmMdMhfIdPermission Defer = new CfmMdMhfIdPermission("Defer", 5, new ConfigMapBuilder[] {});

	// Enumeration identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "CfmMdMhfIdPermission",
          CfmMdMhfIdPermission.class,
            new CfmMdMhfIdPermissionFactory());

}
