/*
 * Defines seven capacity entries with ordinals 0 to 6 in a static block: Not Valid and Not
 * Applicable, then five Mbps values. It then creates the LLMinCapacity EnumRegistry for this class
 * with an LlMinCapacityFactory.
 */
package syviza.definition;

import java.util.Map;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class LlMinCapacity extends EnumBase {
	public static final LlMinCapacity notValid;
	public static final LlMinCapacity notApplicable;
	public static final EnumRegistry lowLevelCapacityType;

	static {
		notValid = new LlMinCapacity("Not Valid", 0, new ConfigMapBuilder[0]);
		notApplicable = new LlMinCapacity("Not Applicable", 1, new ConfigMapBuilder[0]);
		// The Mbps entries occupy ordinals 2 to 6 and are held in no field.
		new LlMinCapacity("155 Mbps", 2, new ConfigMapBuilder[0]);
		new LlMinCapacity("135 Mbps", 3, new ConfigMapBuilder[0]);
		new LlMinCapacity("125 Mbps", 4, new ConfigMapBuilder[0]);
		new LlMinCapacity("108 Mbps", 5, new ConfigMapBuilder[0]);
		new LlMinCapacity("86 Mbps", 6, new ConfigMapBuilder[0]);
		lowLevelCapacityType = new EnumRegistry("LLMinCapacity", LlMinCapacity.class, new LlMinCapacityFactory());
	}

	/**
	 * Each entry's config map is built by ConfigMapBuilder.buildMap from configs and stored
	 * through setConfigs; every entry here passes an empty array.
	 */
	LlMinCapacity(String label, int ordinal, ConfigMapBuilder[] configs) {
		super(label, ordinal);
		Map configMap = ConfigMapBuilder.buildMap(configs);
		setConfigs(configMap);
	}
}
