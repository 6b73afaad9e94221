package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Related to ethernet ports.
 *
 */
public final class PriorityMode extends EnumBase {

	/** Invalid */
	public static final PriorityMode INVALID;

	/** Port Default */
	public static final PriorityMode PORT_DEFAULT;

	/** 802.1p */
	public static final PriorityMode PRIORITY_802_1P;

	/** DiffServ */
	public static final PriorityMode DIFF_SERV;

	/** 802.1p then DiffServ */
	public static final PriorityMode PRIORITY_802_1P_THEN_DIFF_SERV;

	/** DiffServ then 802.1p */
	public static final PriorityMode DIFF_SERV_THEN_802_1P;
	
	static {
		// Codes 0 to 6 are contiguous, and INVALID takes code 0.
		INVALID = new PriorityMode("Invalid", 0, new ConfigMapBuilder[0]);
		PORT_DEFAULT = new PriorityMode("Port Default", 1, new ConfigMapBuilder[0]);
		PRIORITY_802_1P = new PriorityMode("802.1p", 2, new ConfigMapBuilder[0]);
		DIFF_SERV = new PriorityMode("DiffServ", 3, new ConfigMapBuilder[0]);
		PRIORITY_802_1P_THEN_DIFF_SERV = new PriorityMode("802.1p then DiffServ", 4, new ConfigMapBuilder[0]);
		DIFF_SERV_THEN_802_1P = new PriorityMode("DiffServ then 802.1p", 5, new ConfigMapBuilder[0]);
		// "No Priority" (6) is registered but has no named field.
		new PriorityMode("No Priority", 6, new ConfigMapBuilder[0]);

		// The registry is built last, once all seven modes exist.
		descriptor = new EnumRegistry("EthernetPortPriorityMode", PriorityMode.class, new EthernetPortPriorityModeFactory());
	}

	PriorityMode(String name, int ordinal,
			ConfigMapBuilder[] config) {
		super(name, ordinal);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}

	/** Constant registry for this type */
	public static final EnumRegistry descriptor;

}
