package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Related to ethernet ports.
 *
 */
public final class EthernetPortMdiXMode extends EnumBase {
	/** Auto */
	public static final EthernetPortMdiXMode AUTO;

	/** Mdi X */
	public static final EthernetPortMdiXMode MDI_X;

	/** Mdi */
	public static final EthernetPortMdiXMode MDI;

	static {
		// The codes 0 to 2 are fixed by the protocol; each instance is created before the registry
		// is built.
		AUTO = new EthernetPortMdiXMode("Auto", 0, new ConfigMapBuilder[0]);
		MDI_X = new EthernetPortMdiXMode("MdiX", 1, new ConfigMapBuilder[0]);
		MDI = new EthernetPortMdiXMode("Mdi", 2, new ConfigMapBuilder[0]);

		// The registry is created last, after every constant exists.
		descriptor = new EnumRegistry("EthernetPortMdiX", EthernetPortMdiXMode.class, new EthernetPortMdiXModeCodec());
	}

	EthernetPortMdiXMode(String name, int code, ConfigMapBuilder[] properties) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(properties));
	}

	/** Constant registry for this type */
	public static final EnumRegistry descriptor;

	/** The same three values under the lower-case names some callers use. */
	public static final EthernetPortMdiXMode auto = AUTO;
	public static final EthernetPortMdiXMode mdix = MDI_X;
	public static final EthernetPortMdiXMode mdi = MDI;
}
