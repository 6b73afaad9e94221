package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Entry factory that builds CfmMdMhfIdPermission values from a name and code.
 */
final class CfmMdMhfIdPermissionFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new CfmMdMhfIdPermission(name, code, new ConfigMapBuilder[0]);
	}
}
