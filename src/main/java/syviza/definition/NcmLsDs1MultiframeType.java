package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class NcmLsDs1MultiframeType.
 */
public final class NcmLsDs1MultiframeType extends EnumBase {

	/** The Constant FRAME_24. */
	public static final NcmLsDs1MultiframeType FRAME_24;

	/** The Constant FRAME_12. */
	public static final NcmLsDs1MultiframeType FRAME_12;

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// FRAME_24 takes ordinal 0 and FRAME_12 takes ordinal 1; the order is the reverse of the
		// frame counts.
		FRAME_24 = new NcmLsDs1MultiframeType("24 Frame Multi Frame", 0, new ConfigMapBuilder[]{});
		FRAME_12 = new NcmLsDs1MultiframeType("12 Frame Multi Frame", 1, new ConfigMapBuilder[]{});

		// The registry name "NcmLSDS1MultiframeType" differs in case from the class name; code
		// that looks values up by name must use this exact spelling.
		final NcmLsDs1MultiframeTypeFactory factory = new NcmLsDs1MultiframeTypeFactory();
		descriptor = new EnumRegistry("NcmLSDS1MultiframeType", NcmLsDs1MultiframeType.class, factory);
	}

	/**
	 * Instantiates a new ncm ls ds 1 multiframe type.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	NcmLsDs1MultiframeType(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new ncm ls ds 1 multiframe type.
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
	private NcmLsDs1MultiframeType(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for both values.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
