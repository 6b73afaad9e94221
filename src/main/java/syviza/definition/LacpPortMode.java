/*
 * Defines four port modes with ordinals 0 to 3 in a static block, keeping only Active and Passive
 * in fields. It then creates the LacpMode EnumRegistry for this class with a LacpPortModeFactory.
 */
package syviza.definition;

import java.util.Map;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class LacpPortMode extends EnumBase {
	public static final LacpPortMode active;
	public static final LacpPortMode passive;
	public static final EnumRegistry lacpModeType;

	static {
		active = new LacpPortMode("Active", 0, new ConfigMapBuilder[0]);
		passive = new LacpPortMode("Passive", 1, new ConfigMapBuilder[0]);
		// Force On and Disabled are constructed but held in no field.
		new LacpPortMode("Force On", 2, new ConfigMapBuilder[0]);
		new LacpPortMode("Disabled", 3, new ConfigMapBuilder[0]);
		lacpModeType = new EnumRegistry("LacpMode", LacpPortMode.class, new LacpPortModeFactory());
	}

	/**
	 * Each entry's config map is built from its configs and stored through setConfigs.
	 */
	LacpPortMode(String label, int ordinal, ConfigMapBuilder[] configs) {
		super(label, ordinal);
		Map configMap = ConfigMapBuilder.buildMap(configs);
		setConfigs(configMap);
	}
}
