package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class NcmLsFastFasDetectSize.
 */
public final class NcmLsFastFasDetectSize extends EnumBase {

	/** The Constant DEFAULT. */
	public static final NcmLsFastFasDetectSize DEFAULT;

	/** The Constant ONE_BIT. */
	public static final NcmLsFastFasDetectSize ONE_BIT;

	/** The Constant TWO_BITS. */
	public static final NcmLsFastFasDetectSize TWO_BITS;

	/** The Constant THREE_BITS. */
	public static final NcmLsFastFasDetectSize THREE_BITS;

	/** The Constant FOUR_BITS. */
	public static final NcmLsFastFasDetectSize FOUR_BITS;

	/** The Constant SIX_BITS. */
	public static final NcmLsFastFasDetectSize SIX_BITS;

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// Ordinals skip 5: SIX_BITS is 6, so the ordinal is not a dense index and equals the bit
		// count for every value except DEFAULT.
		DEFAULT = new NcmLsFastFasDetectSize("Default", 0, new ConfigMapBuilder[]{});
		ONE_BIT = new NcmLsFastFasDetectSize("One Bit", 1, new ConfigMapBuilder[]{});
		TWO_BITS = new NcmLsFastFasDetectSize("Two Bits", 2, new ConfigMapBuilder[]{});
		THREE_BITS = new NcmLsFastFasDetectSize("Three Bits", 3, new ConfigMapBuilder[]{});
		FOUR_BITS = new NcmLsFastFasDetectSize("Four Bits", 4, new ConfigMapBuilder[]{});
		// No value uses ordinal 5, so code must not treat the ordinals as a continuous range.
		SIX_BITS = new NcmLsFastFasDetectSize("Six Bits", 6, new ConfigMapBuilder[]{});

		// The registry name "NcmLSFastFASDetectSize" is spelled differently from the class name;
		// code that looks values up by name must use this exact spelling.
		final NcmLsFastFasDetectSizeCodec factory = new NcmLsFastFasDetectSizeCodec();
		descriptor = new EnumRegistry("NcmLSFastFASDetectSize", NcmLsFastFasDetectSize.class, factory);
	}

	/**
	 * Instantiates a new ncm ls fast fas detect size.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	NcmLsFastFasDetectSize(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new ncm ls fast fas detect size.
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
	private NcmLsFastFasDetectSize(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for every value here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
