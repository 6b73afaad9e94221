package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds DestinationType values from a name and code.
 */
final class DestinationTypeFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new DestinationType(name, code, new ConfigMapBuilder[0]);
	}
}
