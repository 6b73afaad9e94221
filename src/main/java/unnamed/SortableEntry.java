package unnamed;

import wmt.common.framework.SortedValueSet;

/**
 * Ordered by firstOrder, then secondOrder, then identity hash, so distinct entries with equal
 * orders rarely compare equal.
 */
public final class SortableEntry implements Comparable {

	final SortedValueSet payload;
    final String label;
    final int rank;
    final BundleConnectable firstKey;
    final int firstOrder;
    final BundleConnectable secondKey;
    final int secondOrder;

	public SortableEntry(int rank, String label, BundleConnectable firstKey, int firstOrder, BundleConnectable secondKey, int secondOrder, SortedValueSet payload) {
        this.rank = rank;
        this.label = label;
        this.firstKey = firstKey;
        this.firstOrder = firstOrder;
        this.secondKey = secondKey;
        this.secondOrder = secondOrder;
        this.payload = payload;
    }

	public final int compareTo(Object obj) {
		SortableEntry n = (SortableEntry)obj;
        int i;
        // Plain subtraction can overflow for orders far apart in sign, which would invert the
        // result.
        if ((i = firstOrder - n.firstOrder) == 0) {
        	i = secondOrder - n.secondOrder;
        }

        if (i == 0) {
        	// An identity hash collision between two objects still gives 0, so this tie-break is
        	// not guaranteed unique.
        	i = System.identityHashCode(this) - System.identityHashCode(n);
        }

		return i;
    }

	/**
	 * Creates a new entry with the same key orientation as this one, swapping the two key/order
	 * pairs when firstKey does not match this.firstKey.
	 */
	public final SortableEntry reorder(int rank, String label, BundleConnectable firstKey, int firstOrder, BundleConnectable secondKey, int secondOrder, SortedValueSet payload) {
		if (firstKey.equals(this.firstKey)) {
			return new SortableEntry(rank, label, firstKey, firstOrder, secondKey, secondOrder, payload);
        } else {
			return new SortableEntry(rank, label, secondKey, secondOrder, firstKey, firstOrder, payload);
        }
    }
}
