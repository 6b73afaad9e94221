/*
 * Creates each EthernetInternalPriority entry from a label and ordinal, with an empty
 * ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class EthernetInternalPriorityFactory extends AbstractEntryFactory {
	public final EnumBase create(String label, int ordinal) {
		return new EthernetInternalPriority(label, ordinal, new ConfigMapBuilder[0]);
	}
}
