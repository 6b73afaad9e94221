package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class PrbsPattern.
 */
public final class PrbsPattern extends EnumBase {

	/** The descriptor. */
	public static final EnumRegistry descriptor;
	
	static {
		// The ordinals here are 1 and 7, not consecutive, so they must not be used as indexes.
		new PrbsPattern("2^15-1", 1, new ConfigMapBuilder[] {});
		new PrbsPattern("2^20-1", 7, new ConfigMapBuilder[] {});

		// This class uses EntryTypeFactory rather than a codec named after the class.
		final EntryTypeFactory factory = new EntryTypeFactory();
		descriptor = new EnumRegistry("PrbsPattern", PrbsPattern.class, factory);
	}

	/**
	 * Instantiates a new prbs pattern.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 */
	PrbsPattern(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new prbs pattern.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 * @param unused the unused
	 */
	private PrbsPattern(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for both values.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
