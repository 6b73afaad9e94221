package syviza.definition;

import unnamed.EnumBase;

/**
 * State of a two-way toggle; anything else counts as mixed.
 */
public final class ToggleState extends EnumBase {

	public static final ToggleState OFF = new ToggleState("Off", 0, new ConfigMapBuilder[0]);
	public static final ToggleState ON = new ToggleState("On", 1, new ConfigMapBuilder[0]);

	ToggleState(String name, int code, ConfigMapBuilder[] config) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}
}
