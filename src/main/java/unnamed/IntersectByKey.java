/*
 * Keeps the rows of the second list whose cable filter key also occurs in the first list; the
 * level argument plays no part in the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.RowValues;
import wmt.common.framework.MessageLevel;
import syviza.definition.MibDefinitions;

final class IntersectByKey implements BinaryReducer {
    public Object combine(final MessageLevel level, final Object first, final Object second) {
        final List firstRows;
        final List secondRows;
        final Set keys;
        final List result;
        firstRows = (List)first;
        secondRows = (List)second;
        // Collecting the first list's keys in a hash set makes each lookup constant time, so the
        // whole pass is linear in the two list sizes.
        keys = new HashSet();
        result = new ArrayList();
        for (RowValues row : (List<RowValues>)firstRows) {
            final Object key;
            key = row.getValue2(MibDefinitions.ifCableKey);
            keys.add(key);
        }
        for (RowValues row : (List<RowValues>)secondRows) {
            final Object key;
            key = row.getValue2(MibDefinitions.ifCableKey);
            if (keys.contains(key)) {
                // Order and duplicates of the second list are kept: two second-list rows sharing a
                // key both pass.
                result.add(row);
            }
        }
        return result;
    }
}
