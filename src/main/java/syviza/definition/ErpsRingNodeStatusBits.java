/*
 * Declares eight ring node status values with ids 1 to 8, one per condition such as a west or east
 * port signal failure or a running timer, then builds their EnumRegistry. No value is stored in a
 * field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsRingNodeStatusBits extends EnumBase
{

	public static final EnumRegistry ERPS_RING_NODE_STATUS_BITS_TYPE;
	static 
	{
		// Ids 1 to 4 are the local and remote signal failures, west before east; 5 is RPL-blocked
		// and 6 to 8 are the three timers.
		new ErpsRingNodeStatusBits("Signal Failure on Ring West Port", 1, new ConfigMapBuilder[0]);
		new ErpsRingNodeStatusBits("Signal Failure on Ring East Port", 2, new ConfigMapBuilder[0]);
		new ErpsRingNodeStatusBits("Remote Signal Failure received on West Ring Port", 3, new ConfigMapBuilder[0]);
		new ErpsRingNodeStatusBits("Remote Signal Failure received on East Ring Port", 4, new ConfigMapBuilder[0]);
		new ErpsRingNodeStatusBits("RPL-blocked", 5, new ConfigMapBuilder[0]);
		new ErpsRingNodeStatusBits("Wait to restore timer running", 6, new ConfigMapBuilder[0]);
		new ErpsRingNodeStatusBits("Hold Timer Running", 7, new ConfigMapBuilder[0]);
		new ErpsRingNodeStatusBits("Guard Timer Running", 8, new ConfigMapBuilder[0]);
		// Built after all eight values are constructed, since the static block runs top to bottom.
		ERPS_RING_NODE_STATUS_BITS_TYPE = new EnumRegistry("ErpsRingNodeStatusBits", ErpsRingNodeStatusBits.class, new ErpsRingNodeStatusBitsNames());
	}

	/**
	 * Sets name and id through the base class, then a config map from an empty builder array.
	 */
	private ErpsRingNodeStatusBits(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	ErpsRingNodeStatusBits(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
