/*
 * Declares three PRBS pattern choices with ids 0 to 2, None and two pattern lengths, and builds
 * their EnumRegistry. None is kept in a field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NsmPrbsPattern extends EnumBase
{

	public static final EnumRegistry NSM_PRBS_PATTERN_TYPE;
	static 
	{
		new NsmPrbsPattern("None", 0, new ConfigMapBuilder[0]);
		// The names are the display text, stored as given.
		new NsmPrbsPattern("2^15-1", 1, new ConfigMapBuilder[0]);
		new NsmPrbsPattern("2^20-1", 2, new ConfigMapBuilder[0]);
		NSM_PRBS_PATTERN_TYPE = new EnumRegistry("NsmPrbsPattern", NsmPrbsPattern.class, new ListTypeFactory());
	}

	/**
	 * Sets name and id through the base class, then a config map from the given array.
	 */
	private NsmPrbsPattern(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	NsmPrbsPattern(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
