package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * A factory for creating SnmpUserPrivType objects.
 */
final class SnmpUserPrivTypeCodec extends AbstractEntryFactory {

	/* (non-Javadoc)
	 * @see unnamed.AbstractEntryFactory#create(java.lang.String, int)
	 */
	public final EnumBase create(final String name, final int ordinal) {
		// Builds a value with an empty config array, so the resulting entry carries an empty
		// config map.
		return new SnmpUserPrivType(name, ordinal, new ConfigMapBuilder[] {});
	}
}
