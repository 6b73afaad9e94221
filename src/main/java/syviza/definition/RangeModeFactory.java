package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds RangeMode values from a name and code.
 */
final class RangeModeFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new RangeMode(name, code, new ConfigMapBuilder[0]);
	}
}
