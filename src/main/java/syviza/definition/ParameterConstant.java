package syviza.definition;

import unnamed.EnumBase;

/**
 * Enumerated value that its entry factory builds from a name and code.
 */
public final class ParameterConstant extends EnumBase {
	ParameterConstant(String name, int code, ConfigMapBuilder[] config) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}
}
