/*
 * Declares five IF combining operating modes and builds their EnumRegistry with an entry factory.
 * The four modes other than None are kept in fields for direct comparison.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class IfcOperatingMode extends EnumBase
{

	public static final IfcOperatingMode AUTO_IF_COMBINING;
	public static final IfcOperatingMode MANUAL_IF_SWITCHING;
	public static final IfcOperatingMode SYMBOL_REPEATER;
	public static final IfcOperatingMode AUTO_IFC_SYMBOL_REPEATER;
	public static final EnumRegistry IFC_OPERATING_MODE_TYPE;
	static 
	{
		// None at id 0 is constructed without a field.
		new IfcOperatingMode("None", 0, new ConfigMapBuilder[0]);
		AUTO_IF_COMBINING = new IfcOperatingMode("Auto IF Combining", 1, new ConfigMapBuilder[0]);
		MANUAL_IF_SWITCHING = new IfcOperatingMode("Manual IF Switching", 2, new ConfigMapBuilder[0]);
		// Ids jump from 2 to 4, so no value in this class has id 3; Symbol Repeater is 4 and the
		// combined auto mode is 5.
		SYMBOL_REPEATER = new IfcOperatingMode("Symbol Repeater", 4, new ConfigMapBuilder[0]);
		AUTO_IFC_SYMBOL_REPEATER = new IfcOperatingMode("Auto IFC + Symbol Repeater", 5, new ConfigMapBuilder[0]);
		IFC_OPERATING_MODE_TYPE = new EnumRegistry("IfcOperatingMode", IfcOperatingMode.class, new IfcOperatingModeEntryFactory());
	}

    /**
     * Sets name and id through the base class, then a config map built from the given array, empty
     * for each value here.
     */
    private IfcOperatingMode(String name, int id, ConfigMapBuilder configs[], byte marker)
    {
        super(name, id);
        setConfigs(ConfigMapBuilder.buildMap(configs));
    }

    /**
     * Package-private so code in this package can construct values; delegates with a zero marker.
     */
    IfcOperatingMode(String name, int id, ConfigMapBuilder configs[])
    {
        this(name, id, configs, (byte)0);
    }

}
