package syviza.definition;

import unnamed.EnumBase;

/**
 * Enumerated value that its entry factory builds from a name and code.
 */
public final class Cursor2 extends EnumBase {
	Cursor2(String name, int code, ConfigMapBuilder[] config) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}
}
