package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class CeLinkTracePortIdSubtype.
 */
public final class CeLinkTracePortIdSubtype extends EnumBase {

	/** The Constant INTERFACE_ALIAS. */
	public static final CeLinkTracePortIdSubtype INTERFACE_ALIAS;

	/** The Constant PORT_COMPONENT. */
	public static final CeLinkTracePortIdSubtype PORT_COMPONENT;

	/** The Constant MAC_ADDRESS. */
	public static final CeLinkTracePortIdSubtype MAC_ADDRESS;

	/** The Constant NETWORK_ADDRESS. */
	public static final CeLinkTracePortIdSubtype NETWORK_ADDRESS;

	/** The Constant INTERFACE_NAME. */
	public static final CeLinkTracePortIdSubtype INTERFACE_NAME;

	/** The Constant AGENT_CIRCUIT_ID. */
	public static final CeLinkTracePortIdSubtype AGENT_CIRCUIT_ID;

	/** The Constant LOCAL. */
	public static final CeLinkTracePortIdSubtype LOCAL;

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// Ordinals start at 1, so no value uses 0; code must not assume a zero-based range.
		INTERFACE_ALIAS = new CeLinkTracePortIdSubtype("Interface Alias", 1, new ConfigMapBuilder[]{});
		PORT_COMPONENT = new CeLinkTracePortIdSubtype("Port Component", 2, new ConfigMapBuilder[]{});
		// This display name is "MAC_ADDRESS" with an underscore, unlike the spaced names of the
		// other values; lookups by name must match it exactly.
		MAC_ADDRESS = new CeLinkTracePortIdSubtype("MAC_ADDRESS", 3, new ConfigMapBuilder[]{});
		NETWORK_ADDRESS = new CeLinkTracePortIdSubtype("Network Address", 4, new ConfigMapBuilder[]{});
		INTERFACE_NAME = new CeLinkTracePortIdSubtype("Interface Name", 5, new ConfigMapBuilder[]{});
		AGENT_CIRCUIT_ID = new CeLinkTracePortIdSubtype("Agent Circuit Id", 6, new ConfigMapBuilder[]{});
		LOCAL = new CeLinkTracePortIdSubtype("Local", 7, new ConfigMapBuilder[]{});

		// The registry is built only after all seven constants are assigned, so it sees every one.
		final CeLinkTracePortIdSubtypeFactory factory = new CeLinkTracePortIdSubtypeFactory();
		descriptor = new EnumRegistry("CeLinkTracePortIdSubtype", CeLinkTracePortIdSubtype.class, factory);
	}

	/**
	 * Instantiates a new ce link trace port id subtype.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	CeLinkTracePortIdSubtype(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new ce link trace port id subtype.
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
	private CeLinkTracePortIdSubtype(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for every value here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
