/*
 * Row filter that accepts a row whose sorted-set value under the configured column key is missing
 * or empty, and rejects any row holding at least one element.
 */
package unnamed;

import java.util.SortedSet;

public final class EmptySetFilter implements ObjectFilter {

    private final portal.publishers.Checkable key;

    public EmptySetFilter(final portal.publishers.Checkable key) {
        this.key = key;
    }

    @Override
	public boolean applies(Object target2) {
        boolean result;
	    // The target must be a RowValues; any other type fails this cast with a
	    // ClassCastException.
	    final portal.publishers.RowValues certKey = (portal.publishers.RowValues)target2;
        SortedSet value = (SortedSet) certKey.getValue2(key);
        if (value == null || value.isEmpty()) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
