package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * The Class CeLinkTraceRelay.
 */
public final class CeLinkTraceRelay extends EnumBase {

	/** The descriptor. */
	public static final EnumRegistry descriptor;

	static {
		// Ordinals run from 1 to 3 with no value at 0, and none of the values has a constant.
		new CeLinkTraceRelay("Hit", 1, new ConfigMapBuilder[] {});
		new CeLinkTraceRelay("Fdb", 2, new ConfigMapBuilder[] {});
		new CeLinkTraceRelay("Mpdb", 3, new ConfigMapBuilder[] {});

		// The registry is built after all three values exist, so any new value must be added
		// before this line.
		final CeLinkTraceRelayCodec factory = new CeLinkTraceRelayCodec();
		descriptor = new EnumRegistry("CeLinkTraceRelay", CeLinkTraceRelay.class, factory);
	}

	/**
	 * Instantiates a new ce link trace relay.
	 *
	 * @param name
	 *            the name
	 * @param ordinal
	 *            the ordinal
	 * @param configs
	 *            the configs
	 */
	CeLinkTraceRelay(final String name, final int ordinal, final ConfigMapBuilder[] configs) {
		// The byte argument only selects the private constructor overload and is never read.
		this(name, ordinal, configs, (byte) 0);
	}

	/**
	 * Instantiates a new ce link trace relay.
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
	private CeLinkTraceRelay(final String name, final int ordinal, final ConfigMapBuilder[] configs, final byte unused) {
		// The config map is built from the given array, which is empty for every value here.
		super(name, ordinal);
		this.setConfigs(ConfigMapBuilder.buildMap(configs));
	}
}
