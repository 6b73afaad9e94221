/*
 * Declares eighteen software load values with ids 0 to 17 and builds their EnumRegistry with a
 * factory that creates values by name and id. No value is kept in a field, so the registry is the
 * public handle to them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SoftwareLoadControl extends EnumBase
{

	public static final EnumRegistry SOFTWARE_LOAD_CONTROL_TYPE;
	static 
	{
		// Ids 0 to 6 carry action names from RESET to FORCE_ACTIVATE.
		new SoftwareLoadControl("RESET", 0, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("LOAD", 1, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("ACTIVATE", 2, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("LOAD_AND_ACTIVATE", 3, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("ROLLBACK", 4, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("FORCE_LOAD", 5, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("FORCE_ACTIVATE", 6, new ConfigMapBuilder[0]);
		// Ids 7 to 17 carry state and result names: IDLE, three OK results, two warnings, four
		// errors and WAITING_TO_ACTIVATE at 17.
		new SoftwareLoadControl("IDLE", 7, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("LOAD_OK", 8, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("ACTIVATE_OK", 9, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("ROLLBACK_OK", 10, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("LOAD_WARNING", 11, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("ACTIVATE_WARNING", 12, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("COMPATIBILITY_ERROR", 13, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("LOAD_ERROR", 14, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("ACTIVATE_ERROR", 15, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("ROLLBACK_ERROR", 16, new ConfigMapBuilder[0]);
		new SoftwareLoadControl("WAITING_TO_ACTIVATE", 17, new ConfigMapBuilder[0]);
		// Built after all eighteen values are constructed, since the static block runs in order.
		SOFTWARE_LOAD_CONTROL_TYPE = new EnumRegistry("SoftwareLoadControl", SoftwareLoadControl.class, new SoftwareLoadControlFactory());
	}

	/**
	 * Sets name and id through the base class, then a config map from an empty builder array.
	 */
	private SoftwareLoadControl(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private so the factory can construct values; delegates with a zero marker.
	 */
	SoftwareLoadControl(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
