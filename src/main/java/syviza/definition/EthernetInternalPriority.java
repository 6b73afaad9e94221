package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class EthernetInternalPriority.
 */
public final class EthernetInternalPriority extends EnumBase {

	/** The descriptor. */
	public static final EnumRegistry descriptor;
	
	static {
		// Ordinals 0 to 3 run from lowest to highest priority, so the ordinal order matches the
		// priority order.
		new EthernetInternalPriority("Low", 0, new ConfigMapBuilder[] {});
		new EthernetInternalPriority("Medium Low", 1, new ConfigMapBuilder[] {});
		new EthernetInternalPriority("Medium High", 2, new ConfigMapBuilder[] {});
		new EthernetInternalPriority("High", 3, new ConfigMapBuilder[] {});

		// The registry is created only after all four values exist; any value added later must
		// come before this line.
		final EthernetInternalPriorityFactory factory = new EthernetInternalPriorityFactory();
		descriptor = new EnumRegistry("EthernetInternalPriority", EthernetInternalPriority.class, factory);
	}

	/**
	 * Instantiates a new ethernet internal priority.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 */
	EthernetInternalPriority(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// Delegates to the private constructor; the byte argument only picks that overload and is
		// never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new ethernet internal priority.
	 *
	 * @param name the name
	 * @param ordinal the ordinal
	 * @param configs the configs
	 * @param unused the unused
	 */
	private EthernetInternalPriority(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for every value here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
