package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class LacpTimeout.
 */
public final class LacpTimeout extends EnumBase {

	/** The Constant LONG. */
	public static final LacpTimeout LONG;

	/** The Constant SHORT. */
	public static final LacpTimeout SHORT;

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// LONG and SHORT keep ordinals 0 and 1; changing them alters the ordinal each constant is
		// registered under.
		LONG = new LacpTimeout("Long", 0, new ConfigMapBuilder[]{});
		SHORT = new LacpTimeout("Short", 1, new ConfigMapBuilder[]{});

		// The registry is built last, after both constants are assigned, so it is created with
		// both values in place.
		final LacpTimeoutCodec factory = new LacpTimeoutCodec();
		descriptor = new EnumRegistry("LacpTimeout", LacpTimeout.class, factory);
	}

	/**
	 * Instantiates a new lacp timeout.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	LacpTimeout(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new lacp timeout.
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
	private LacpTimeout(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for both constants.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
