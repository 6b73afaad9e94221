package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds TestState values from a name and code.
 */
final class TestStateFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new TestState(name, code, new ConfigMapBuilder[0]);
	}
}
