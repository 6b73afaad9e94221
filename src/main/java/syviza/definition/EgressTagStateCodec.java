package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * A factory for creating EgressTagState objects.
 */
final class EgressTagStateCodec extends AbstractEntryFactory {

	/* (non-Javadoc)
	 * @see unnamed.AbstractEntryFactory#create(java.lang.String, int)
	 */
	public final EnumBase create(String name, int ordinal) {
		// Builds a value with an empty config array, so the resulting entry carries an empty
		// config map.
		return new EgressTagState(name, ordinal, new ConfigMapBuilder[] {});
	}
}
