/*
 * Defines two VlanBridgingMode values, UNAWARE at index 0 and AWARE at index 1, with no constants
 * and empty config maps. The descriptor is then built with VlanBridgingModeFactory once both
 * values exist.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class VlanBridgingMode extends EnumBase {
	
	VlanBridgingMode(String name, int index, ConfigMapBuilder[] attributes) {
		super(name, index);
		setConfigs(ConfigMapBuilder.buildMap(attributes));
  }
  
  // values without a constant field
  static {
    new VlanBridgingMode("UNAWARE", 0, new ConfigMapBuilder[] {});

    new VlanBridgingMode("AWARE", 1, new ConfigMapBuilder[] {});
  }

	// Enumeration identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "VlanBridgingMode",
          VlanBridgingMode.class,
            new VlanBridgingModeFactory());

}
