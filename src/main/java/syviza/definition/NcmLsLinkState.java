package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class NcmLsLinkState.
 */
public final class NcmLsLinkState extends EnumBase {

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// The five states use ordinals 0 to 4 and none has a constant, so they are reachable only
		// through the registry.
		new NcmLsLinkState("Active", 0, new ConfigMapBuilder[] {});
		new NcmLsLinkState("Standby", 1, new ConfigMapBuilder[] {});
		new NcmLsLinkState("AIS", 2, new ConfigMapBuilder[] {});
		new NcmLsLinkState("Sync", 3, new ConfigMapBuilder[] {});
		new NcmLsLinkState("Force Active", 4, new ConfigMapBuilder[] {});

		// The registry name "NcmLSLinkState" differs in case from the class name; code that looks
		// values up by name must use this exact spelling.
		final NcmLsLinkStateFactory factory = new NcmLsLinkStateFactory();
		descriptor = new EnumRegistry("NcmLSLinkState", NcmLsLinkState.class, factory);
	}

	/**
	 * Instantiates a new ncm ls link state.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	NcmLsLinkState(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new ncm ls link state.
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
	private NcmLsLinkState(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for every value here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
