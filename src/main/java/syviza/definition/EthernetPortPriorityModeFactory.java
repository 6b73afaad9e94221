package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds PriorityMode values from a name and code.
 */
final class EthernetPortPriorityModeFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new PriorityMode(name, code, new ConfigMapBuilder[0]);
	}
}
