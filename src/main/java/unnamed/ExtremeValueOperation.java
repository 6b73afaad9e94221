/*
 * Scans an indexed store for its largest or smallest Decimal, returning null when the store is
 * empty.
 */
package unnamed;

import portal.publishers.IndexedStore;
import portal.publishers.Operation2;

/**
 * Takes the maximum, or the minimum, value in the given source.
 * 
 */
public final class ExtremeValueOperation implements Operation2 {

	private final int direction;
	private final IndexedStore source;

	public ExtremeValueOperation(boolean forMax, IndexedStore source) {
		this.source = source;
		this.direction = (forMax ? 1 : -1);
	}

	public final Object operate() {
		Decimal value = null;
		for (int index = 0; index < source.size2(); index++) {
			if (null == value) {
				value = (Decimal) source.getAt(index);
			} else if (value.compareTo(source.getAt(index)) * direction < 0) {
				value = (Decimal) source.getAt(index);
			}
		}
		return value;
	}
}
