/*
 * Declares two tributary output sources, Output Clock at 0 and Bus at 6, and builds their
 * EnumRegistry with a factory that creates values by name and id.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NsmTribOutputSource extends EnumBase
{

	public static final EnumRegistry NSM_TRIB_OUTPUT_SOURCE_TYPE;
	static 
	{
		new NsmTribOutputSource("Output Clock", 0, new ConfigMapBuilder[0]);
		// Ids 1 to 5 are not used by any value in this class.
		new NsmTribOutputSource("Bus", 6, new ConfigMapBuilder[0]);
		NSM_TRIB_OUTPUT_SOURCE_TYPE = new EnumRegistry("NsmTribOutputSource", NsmTribOutputSource.class, new NsmTribOutputSourceFactory());
	}

	private NsmTribOutputSource(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private; delegates with a zero marker.
	 */
	NsmTribOutputSource(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}
}
