package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds CcmInterval values from a name and code.
 */
final class CcmIntervalFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new CcmInterval(name, code, new ConfigMapBuilder[0]);
	}
}
