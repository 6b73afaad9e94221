package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class IfCableFilter.
 */
public final class IfCableFilter extends EnumBase {

	/** The Constant NONE. */
	public static final IfCableFilter NONE;

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// Only NONE (ordinal 0) has a constant; the "28Mhz" value is reachable only through the
		// registry.
		NONE = new IfCableFilter("None", 0, new ConfigMapBuilder[] {});
		new IfCableFilter("28Mhz", 1, new ConfigMapBuilder[] {});

		// The registry is built last, after both values exist.
		final IfCableFilterFactory factory = new IfCableFilterFactory();
		descriptor = new EnumRegistry("IfCableFilter", IfCableFilter.class, factory);
	}

	/**
	 * Instantiates a new if cable filter.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 */
	IfCableFilter(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new if cable filter.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 * @param unused the unused
	 */
	private IfCableFilter(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for both values.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
