package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * A factory for creating AcceptedVlanFrameType objects.
 */
final class AcceptedVlanFrameTypeCodec extends AbstractEntryFactory {

	/* (non-Javadoc)
	 * @see unnamed.AbstractEntryFactory#create(java.lang.String, int)
	 */
	public final EnumBase create(final String name, final int ordinal) {
		// Builds a value with an empty config array, so the resulting entry carries an empty
		// config map.
		return new AcceptedVlanFrameType(name, ordinal, new ConfigMapBuilder[] {});
	}
}
