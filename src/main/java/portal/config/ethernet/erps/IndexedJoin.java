/*
 * Joiner that reads the instance index from the first row, or from the second when the first is
 * null, and treats it as a 1-based position in the source list. An index past the list's end
 * yields an empty change list marked GOOD. Otherwise ImageAnimator computes the row changes for
 * the column. Equality and hashing are reflective over the list field.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.RowBatch;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.Expression2;
import unnamed.ImageAnimator;
import unnamed.Joiner;
import unnamed.ObjectIdentifier2;
import unnamed.Pair;
import unnamed.ReflectionUtils;

final class IndexedJoin implements Joiner, Expression2 {

    private final List _source;

    IndexedJoin(List list) {
        _source = list;
    }

    public final Pair join(Checkable column, MutableTable first, MutableTable second, ValueCell value) {
        MutableTable keyRow;
        ObjectIdentifier2 instance;
        // Example: with 3 sources, index 4 gives no changes and index 3 reaches get(2).
        if ((instance = (ObjectIdentifier2)(keyRow = first == null ? second : first).getValue2(Table.INSTANCE_COLUMN)).getInt(0) > _source.size()) {
            return new Pair(new ArrayList(), RowBatch.GOOD);
        } else {
            // throws for an index below 1
            _source.get(instance.getInt(0) - 1);
            return ImageAnimator.rowChanges(column, first, second);
        }
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
