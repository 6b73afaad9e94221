package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class CeStpState.
 */
public final class CeStpState extends EnumBase {

	/** The Constant BLOCKING. */
	public static final CeStpState BLOCKING;

	/** The Constant LEARNING. */
	public static final CeStpState LEARNING;

	/** The descriptor. */
	public static final EnumRegistry descriptor;
	
	static {
		// Disabled (ordinal 0) and Forward (ordinal 3) have no constant and are reachable only
		// through the registry.
		new CeStpState("Disabled", 0, new ConfigMapBuilder[] {});
		BLOCKING = new CeStpState("Blocking", 1, new ConfigMapBuilder[] {});
		LEARNING = new CeStpState("Learning", 2, new ConfigMapBuilder[] {});
		new CeStpState("Forward", 3, new ConfigMapBuilder[] {});

		// The registry is built after all four values exist, so any new value must be added before
		// this line.
		final CeStpStateFactory factory = new CeStpStateFactory();
		descriptor = new EnumRegistry("CeStpState", CeStpState.class, factory);
	}

	/**
	 * Instantiates a new ce stp state.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 */
	CeStpState(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new ce stp state.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 * @param unused the unused
	 */
	private CeStpState(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for every value here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
