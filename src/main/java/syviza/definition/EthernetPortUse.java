package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class EthernetPortUse.
 */
public final class EthernetPortUse extends EnumBase {

	/** The Constant DISABLED. */
	public static final EthernetPortUse DISABLED;

	/** The Constant NORMAL. */
	public static final EthernetPortUse NORMAL;

	/** The Constant DPP. */
	public static final EthernetPortUse DPP;

	/** The Constant L1LA. */
	public static final EthernetPortUse L1LA;

	/** The Constant CASCADE. */
	public static final EthernetPortUse CASCADE;

	/** The Constant OPTICAL_Y. */
	public static final EthernetPortUse OPTICAL_Y;

	/** The Constant ELECTRICAL_Y. */
	public static final EthernetPortUse ELECTRICAL_Y;

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// The seven values use ordinals 0 to 6 with no gaps, each held by its own constant; adding
		// a value means adding both a constant and an ordinal.
		DISABLED = new EthernetPortUse("Disabled", 0, new ConfigMapBuilder[] {});
		NORMAL = new EthernetPortUse("Normal", 1, new ConfigMapBuilder[] {});
		DPP = new EthernetPortUse("DPP", 2, new ConfigMapBuilder[] {});
		L1LA = new EthernetPortUse("L1LA", 3, new ConfigMapBuilder[] {});
		CASCADE = new EthernetPortUse("Cascade", 4, new ConfigMapBuilder[] {});
		OPTICAL_Y = new EthernetPortUse("Optical-Y", 5, new ConfigMapBuilder[] {});
		ELECTRICAL_Y = new EthernetPortUse("Electrical-Y", 6, new ConfigMapBuilder[] {});

		// The registry is built only after all seven constants are assigned, so it sees every one.
		final EthernetPortUseFactory factory = new EthernetPortUseFactory();
		descriptor = new EnumRegistry("EthernetPortUse", EthernetPortUse.class, factory);
	}

	/**
	 * Instantiates a new ethernet port use.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	EthernetPortUse(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new ethernet port use.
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
	private EthernetPortUse(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for every value here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
