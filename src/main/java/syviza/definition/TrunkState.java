/*
 * Declares four trunk states with ids 0 to 3, Disabled, Down, Degraded and Up, and builds their
 * EnumRegistry. No state is kept in a field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class TrunkState extends EnumBase
{

	public static final EnumRegistry TRUNK_STATE_TYPE;
	static 
	{
		// Ids run 0 to 3 without gaps.
		new TrunkState("Disabled", 0, new ConfigMapBuilder[0]);
		new TrunkState("Down", 1, new ConfigMapBuilder[0]);
		new TrunkState("Degraded", 2, new ConfigMapBuilder[0]);
		new TrunkState("Up", 3, new ConfigMapBuilder[0]);
		// Its factory is a TrunkStateFactory.
		TRUNK_STATE_TYPE = new EnumRegistry("TrunkState", TrunkState.class, new TrunkStateFactory());
	}

	/**
	 * Sets name and id through the base class, then a config map from an empty builder array.
	 */
	private TrunkState(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private so the factory can construct values; delegates with a zero marker.
	 */
	TrunkState(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
