/*
 * Accepts an OamTreeItem only when it has a row, the accessor yields a non-null key from that row,
 * and that key is not among the excluded keys.
 */
package portal.config.ethernet.erps;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.Checkable;

import unnamed.ObjectFilter;

final class RowFilter implements ObjectFilter {
    private final Set excludedKeys;
    private final Checkable keyAccessor;

    public RowFilter(Collection collection, Checkable accessor) {
        // The keys are copied into a HashSet, so lookups are fast and later changes to the passed
        // collection have no effect.
        excludedKeys = new HashSet(collection);
        keyAccessor = accessor;
    }

    public final boolean applies(Object obj) {
        Object key;
        OamTreeItem item = (OamTreeItem) obj;
        if (item._row != null && (key = item._row.valueOf(keyAccessor)) != null && !excludedKeys.contains(key)) {
            return true;
        }
        return false;
    }
}
