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

/**
 * Rows whose first index component is beyond the source list size join to an empty, good result.
 */
final class IndexedJoin implements Joiner, Expression2 {

    private final List _source;

    IndexedJoin(List list) {
        _source = list;
    }

    public final Pair join(Checkable checkable, MutableTable mutabletable, MutableTable mutabletable1, ValueCell valuecell) {
        MutableTable mutabletable2;
        ObjectIdentifier2 objectidentifier2;
        if ((objectidentifier2 = (ObjectIdentifier2)(mutabletable2 = mutabletable == null ? mutabletable1 : mutabletable).getValue2(Table.INSTANCE_COLUMN)).getInt(0) > _source.size()) {
            return new Pair(new ArrayList(), RowBatch.GOOD);
        } else {
            // throws for an index below 1
            _source.get(objectidentifier2.getInt(0) - 1);
            return ImageAnimator.rowChanges(checkable, mutabletable, mutabletable1);
        }
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
