/*
 * Defines two NcmMlpppClockSourceLocation values, Front at index 1 and Back at index 2, with no
 * value at index 0 and no constants. The descriptor, built with
 * NcmMlpppClockSourceLocationFactory, follows them in initialisation order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NcmMlpppClockSourceLocation extends EnumBase {
	
	NcmMlpppClockSourceLocation(String name, int index, ConfigMapBuilder[] attributes) {
		super(name, index);
		setConfigs(ConfigMapBuilder.buildMap(attributes));
  }
  
  // values without a constant field
  static {
    new NcmMlpppClockSourceLocation("Front", 1, new ConfigMapBuilder[] {});

    new NcmMlpppClockSourceLocation("Back", 2, new ConfigMapBuilder[] {});
  }

	// Enumeration identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "NcmMlpppClockSourceLocation",
          NcmMlpppClockSourceLocation.class,
            new NcmMlpppClockSourceLocationFactory());

}
