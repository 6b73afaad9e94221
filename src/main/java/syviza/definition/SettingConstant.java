package syviza.definition;

import unnamed.EnumBase;

/**
 * Enumerated value that its entry factory builds from a name and code.
 */
public final class SettingConstant extends EnumBase {
	SettingConstant(String name, int code, ConfigMapBuilder[] config) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}
}
