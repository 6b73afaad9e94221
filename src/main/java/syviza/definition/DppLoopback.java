/*
 * Declares six loopback modes with ids 0 to 5 and builds their EnumRegistry with a factory that
 * creates values by name and id.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class DppLoopback extends EnumBase
{

	public static final EnumRegistry DPP_LOOPBACK_TYPE;
	static 
	{
		// Ids run 0 to 5 without gaps, with NONE at 0; none is stored in a field.
		new DppLoopback("NONE", 0, new ConfigMapBuilder[0]);
		new DppLoopback("LINE_FACING", 1, new ConfigMapBuilder[0]);
		new DppLoopback("RADIO_FACING", 2, new ConfigMapBuilder[0]);
		new DppLoopback("FAR_END_LOOP", 3, new ConfigMapBuilder[0]);
		new DppLoopback("TC_FRAME", 4, new ConfigMapBuilder[0]);
		new DppLoopback("NEAR_END_LOOP", 5, new ConfigMapBuilder[0]);
		DPP_LOOPBACK_TYPE = new EnumRegistry("DppLoopback", DppLoopback.class, new DppLoopbackFactory());
	}

	/**
	 * Sets name and id through the base class, then a config map built from the given array.
	 */
	private DppLoopback(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	DppLoopback(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
