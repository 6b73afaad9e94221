/*
 * Declares four SyncE ART modes with ids 1 to 4 and builds their EnumRegistry with a factory. A
 * second set of fields refers to the same four objects under other names.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SynceArtMode extends EnumBase
{

	/**
	 * Ids follow declaration order: Transmit 1, Off 2, Receive 3, SSM Auto 4.
	 */
	public static final SynceArtMode TRANSMIT = new SynceArtMode("Transmit", 1, new ConfigMapBuilder[0]);
	public static final SynceArtMode OFF = new SynceArtMode("Off", 2, new ConfigMapBuilder[0]);
	public static final SynceArtMode RECEIVE = new SynceArtMode("Receive", 3, new ConfigMapBuilder[0]);
	public static final SynceArtMode SSM_AUTO = new SynceArtMode("SSM Auto", 4, new ConfigMapBuilder[0]);
	/** The same four values under the names that read them as ART directions (transmit is the source side, receive the output side). */
	public static final SynceArtMode NONE = OFF;
	/**
	 * Aliases add no values: only four constructors run, and SOURCE_ONLY == TRANSMIT holds by
	 * reference, so either name compares equal with ==.
	 */
	public static final SynceArtMode SOURCE_ONLY = TRANSMIT;
	public static final SynceArtMode OUTPUT_ONLY = RECEIVE;
	public static final SynceArtMode BOTH = SSM_AUTO;
	public static final EnumRegistry SYNCE_ART_MODE_TYPE;
	static 
	{
		// Runs after all the field initializers above, so the four values and their aliases are
		// set first.
		SYNCE_ART_MODE_TYPE = new EnumRegistry("SynceArtMode", SynceArtMode.class, new SynceArtModeFactory());
	}

	/**
	 * Sets name and id through the base class, then a config map from an empty builder array.
	 */
	private SynceArtMode(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	SynceArtMode(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
