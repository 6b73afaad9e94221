/*
 * Creates each MEPDefectType entry from a label and ordinal, with an empty ConfigMapBuilder array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class MepDefectTypeFactory extends AbstractEntryFactory {
	public final EnumBase create(String label, int ordinal) {
		return new MEPDefectType(label, ordinal, new ConfigMapBuilder[0]);
	}
}
