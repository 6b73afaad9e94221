/*
 * Defines NsmClockStatus values with display names for codes 0 to 4 and 6, none stored in a field,
 * then creates the registry over this class with an NsmClockStatusFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NsmClockStatus extends EnumBase {

	static {
		new NsmClockStatus("Internal Clock", 0, new ConfigMapBuilder[0]);
		new NsmClockStatus("Trib 1 (BNC)", 1, new ConfigMapBuilder[0]);
		new NsmClockStatus("Trib 2 (RJ45)", 2, new ConfigMapBuilder[0]);
		new NsmClockStatus("Trib 3 (RJ45)", 3, new ConfigMapBuilder[0]);
		new NsmClockStatus("Trib 4 (RJ45)", 4, new ConfigMapBuilder[0]);
		
		// No value 5 is defined
		
		new NsmClockStatus("Backplane TDM Bus", 6, new ConfigMapBuilder[0]);
	
		// The registry is assigned only after all six values have been constructed.
		descriptor = new EnumRegistry("NsmClockStatus", NsmClockStatus.class, new NsmClockStatusFactory());
		
	}

	NsmClockStatus(String name, int ordinal, ConfigMapBuilder[] config) {
		super(name, ordinal);
		setConfigs(ConfigMapBuilder.buildMap(config));
		
	}
	
	
	/** Constant registry for this type */
	public static final EnumRegistry descriptor;

}
