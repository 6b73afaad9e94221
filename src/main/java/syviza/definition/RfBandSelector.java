package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class RfBandSelector.
 */
public final class RfBandSelector extends EnumBase {

	/** The Constant BAND_5_8GHZ. */
	public static final RfBandSelector BAND_5_8GHZ;

	/** The descriptor. */
	public static final EnumRegistry descriptor;
	
	static {
		// Only the 5.8GHz value (ordinal 0) has a constant; "L6GHz" is reachable only through the
		// registry.
		BAND_5_8GHZ = new RfBandSelector("5.8GHz", 0, new ConfigMapBuilder[] {});
		new RfBandSelector("L6GHz", 1, new ConfigMapBuilder[] {});

		// The registry is built last, after both values exist.
		final RfBandSelectorCodec factory = new RfBandSelectorCodec();
		descriptor = new EnumRegistry("RfBandSelector", RfBandSelector.class, factory);
	}

	/**
	 * Instantiates a new rf band selector.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 */
	RfBandSelector(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new rf band selector.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 * @param unused the unused
	 */
	private RfBandSelector(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for both values.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
