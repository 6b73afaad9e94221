package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds StatsOperCmd values from a name and code.
 */
final class StatsOperCmdCodec extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new StatsOperCmd(name, code, new ConfigMapBuilder[0]);
	}
}
