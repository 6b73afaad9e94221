package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class BridgeId.
 */
public final class BridgeId extends EnumBase {

	/** The Constant DISABLED. */
	public static final BridgeId DISABLED;

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// Only DISABLED (ordinal 0) has a constant; bridges 1 to 4 have ordinals equal to their
		// bridge number and are reachable only through the registry.
		DISABLED = new BridgeId("Disabled", 0, new ConfigMapBuilder[] {});
		new BridgeId("Bridge 1", 1, new ConfigMapBuilder[] {});
		new BridgeId("Bridge 2", 2, new ConfigMapBuilder[] {});
		new BridgeId("Bridge 3", 3, new ConfigMapBuilder[] {});
		new BridgeId("Bridge 4", 4, new ConfigMapBuilder[] {});

		// The registry is built after all five values exist, so any new value must be added before
		// this line.
		final BridgeIdCodec codec = new BridgeIdCodec();
		descriptor = new EnumRegistry("BridgeId", BridgeId.class, codec);
	}

	/**
	 * Instantiates a new bridge id.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	BridgeId(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new bridge id.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 * @param unused
	 *            the unused
	 */
	private BridgeId(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for every value here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
