package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Mode of the range measurement: live, or blocking while a measurement runs.
 */
public final class RangeMode extends EnumBase {

	public static final RangeMode LIVE_MODE = new RangeMode("Live", 0, new ConfigMapBuilder[0]);
	public static final RangeMode BLOCKING_MODE = new RangeMode("Blocking", 1, new ConfigMapBuilder[0]);

	/** Registry of all values, built after them. */
	public static final EnumRegistry REGISTRY = new EnumRegistry("RangeMode", RangeMode.class, new RangeModeFactory());

	RangeMode(String name, int code, ConfigMapBuilder[] config) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}
}
