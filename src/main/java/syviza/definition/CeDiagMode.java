/*
 * Declares two diagnostic modes, switch facing at 0 and bus facing at 1, then builds their
 * EnumRegistry with a factory that creates values by name and id.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CeDiagMode extends EnumBase
{

	public static final EnumRegistry CE_DIAG_MODE_TYPE;
	static 
	{
		new CeDiagMode("Switch Facing", 0, new ConfigMapBuilder[0]);
		new CeDiagMode("Bus Facing", 1, new ConfigMapBuilder[0]);
		CE_DIAG_MODE_TYPE = new EnumRegistry("CeDiagMode", CeDiagMode.class, new CeDiagModeFactory());
	}

	private CeDiagMode(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private so CeDiagModeFactory in this package can call it; it delegates with a zero
	 * marker.
	 */
	CeDiagMode(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
