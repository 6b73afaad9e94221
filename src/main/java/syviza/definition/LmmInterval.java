package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class LmmInterval.
 */
public final class LmmInterval extends EnumBase {

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// Ordinals start at 1, not 0, so code that indexes by ordinal must not assume a zero-based
		// range.
		new LmmInterval("100 ms", 1, new ConfigMapBuilder[] {});
		new LmmInterval("1 s", 2, new ConfigMapBuilder[] {});
		new LmmInterval("10 s", 3, new ConfigMapBuilder[] {});
		new LmmInterval("1 min", 4, new ConfigMapBuilder[] {});
		new LmmInterval("10 min", 5, new ConfigMapBuilder[] {});

		// The registry is built only after every value above exists, so new values must be added
		// before this line.
		final LmmIntervalFactory factory = new LmmIntervalFactory();
		descriptor = new EnumRegistry("LmmInterval", LmmInterval.class, factory);
	}

	/**
	 * Instantiates a new lmm interval.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	LmmInterval(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// Delegates to the private constructor; the byte argument only selects that overload and
		// is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new lmm interval.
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
	private LmmInterval(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// Each value's config map is built from the given array, which is empty for every value
		// here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
