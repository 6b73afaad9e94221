/*
 * Reports a duplicated key value for one row of a table. create returns an empty set unless handle
 * is 0 and index is a valid row. Otherwise it compares that row's key cell with every other row's
 * and adds one LEVEL_4 DUPLICATE_VALUE message when any match is found.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.Controller;
import portal.publishers.Table;

import unnamed.Decimal;
import unnamed.Messages;
import unnamed.SeriesFactory;

import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

/**
 * Detects the presence of duplicated values in the table.
 */
final class DuplicateIndexCheck implements SeriesFactory {
    private final Checkable key;

    DuplicateIndexCheck(final EthernetConfigPanel2 controller, final Checkable checkable) {
        key = checkable;
    }

    public final SortedValueSet create(final Table table, final int index,
                                       final int handle) {
        final SortedValueSet set = new SortedValueSet();

        // Any handle other than 0, or an index past the end, yields an empty set.
        if ((handle == 0) && (index < table.size2())) {
            final Decimal value = (Decimal) table.getValue(index, key);
            boolean duplicate = false;

            for (int row = 0; row < table.size2(); row++) {
                // The row's own value must be a non-null Decimal; with key values [3, 5, 3], index
                // 0 finds row 2 and gets the message, while index 1 gets none.
                if (row != index && value.equals(table.getValue(row, key))) {
                    duplicate = true;
                    break;
                }
            }
    
            if (duplicate) {
                set.add(new TypedName(Level2.LEVEL_4, Messages.DUPLICATE_VALUE.format(new String[0])));
            }
        }
        return set;
    }
}
