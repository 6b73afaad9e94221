/*
 * Defines two framing-loss modes, Normal at ordinal 0 and Fast at ordinal 1, in a static block. It
 * then creates the FramingLossDetectionType EnumRegistry with a FramingLossValidator.
 */
package syviza.definition;

import java.util.Map;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class FramingLossMode extends EnumBase {
	public static final EnumRegistry framingLossType;

	static {
		new FramingLossMode("Normal", 0, new ConfigMapBuilder[0]);
		new FramingLossMode("Fast", 1, new ConfigMapBuilder[0]);
		framingLossType = new EnumRegistry("FramingLossDetectionType", FramingLossMode.class, new FramingLossValidator());
	}

	/**
	 * The config map is built by ConfigMapBuilder.buildMap from configs; both entries here pass an
	 * empty array.
	 */
	FramingLossMode(String label, int ordinal, ConfigMapBuilder[] configs) {
		super(label, ordinal);
		Map configMap = ConfigMapBuilder.buildMap(configs);
		setConfigs(configMap);
	}
}
