package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds VlanBridgingMode values from a name and code.
 */
final class VlanBridgingModeFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new VlanBridgingMode(name, code, new ConfigMapBuilder[0]);
	}
}
