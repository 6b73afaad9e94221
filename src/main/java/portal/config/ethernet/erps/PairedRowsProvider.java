/*
 * Derives a table in which each source row with a singleton instance identifier is split into two
 * rows, one active and one inactive, while other rows pass through unchanged. makeRow builds each
 * half by rebuilding the instance with OamPortJoiner.makeInstance from its first component, and by
 * setting the flag of every listed ChannelProfile column to the same value. getItems ties the
 * result to rowSource alone.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;

import unnamed.ChannelProfile;
import unnamed.ObjectIdentifier2;

final class PairedRowsProvider implements TableDefinition {

    private Table rowSource;
    private Checkable[] columns;

    PairedRowsProvider(final Table rowSource, final Checkable[] columns) {
        this.rowSource = rowSource;
        this.columns = columns;
    }

    public final Checkable[] getColumns2() {
        return rowSource.getColumns();
    }

    public final List getRows2() {
        final List rows = new ArrayList();
        RowValues rowValues;
        ObjectIdentifier2 mibInstance;
        for (int rowIdx = 0; rowIdx < rowSource.size2(); rowIdx++) {
            rowValues = new RowValues(rowSource, rowIdx);

            // Two source rows, one of them singleton, give three rows: the active copy, then the
            // inactive copy, then the other row unchanged.
            if ((mibInstance = (ObjectIdentifier2) rowValues.getValue2(RadioPublishedTable.INSTANCE_COLUMN)).isSingleton()) {
                rows.add(makeRow(rowValues, mibInstance, true, columns));
                rows.add(makeRow(rowValues, mibInstance, false, columns));
            } else {
                rows.add(rowValues);
            }
        }
        return rows;
    }

    private static RowValues makeRow(final RowValues rowValues, final ObjectIdentifier2 objectIdentifier2, final boolean isActive,
            final Checkable[] columns) {
        RowValues result;
        // Each change is taken from the returned row, so the loop keeps chaining on result rather
        // than on rowValues.
        result = rowValues.withValue(RadioPublishedTable.INSTANCE_COLUMN, OamPortJoiner.makeInstance(isActive, objectIdentifier2.getInt(0)));
        for (final Checkable column : columns) {
            final ChannelProfile chRecord = (ChannelProfile) result.getValue2(column);

            result = result.withValue(column, chRecord.withFlag(isActive));
        }
        return result;
    }

    public final Integer getSize2() {
        return null;
    }

    public final List filterRows(final List list) {
        return null;
    }

    public final Subscribable[] getItems() {
        return new Subscribable[]{rowSource};
    }

}
