/*
 * Derives a table from rowSource in which every listed ChannelProfile column carries the flag read
 * from flagSource, optionally followed by a second copy of all rows with the opposite flag.
 * filterRows works the other way and writes edited rows back into rowSource at the same indexes.
 * getItems names flagSource and rowSource as the inputs the derived rows depend on.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.ChannelProfile;
import unnamed.ObjectIdentifier2;

final class BooleanRowsProvider implements TableDefinition {

    private Table rowSource;
    private Checkable[] columns;
    private ValueCell flagSource;
    private boolean includeInverted;

    BooleanRowsProvider(final Table rowSource, final Checkable[] columns, final ValueCell flagSource, final boolean includeInverted) {
        this.rowSource = rowSource;
        this.columns = columns;
        this.flagSource = flagSource;
        this.includeInverted = includeInverted;
    }

    public final Checkable[] getColumns2() {
        return rowSource.getColumns();
    }

    public final Integer getSize2() {
        return null;
    }

    public final List filterRows(final List list) {
        // Only indexes present in both the incoming list and rowSource are written back, so
        // surplus list rows are dropped and surplus source rows are left untouched.
        for (int i = 0; i < list.size() && i < rowSource.size2(); i++) {
            final ValueRow valueRow;
            final ValueRow valueRow2 = valueRow = new ValueRow();

            valueRow2.copyFromRow((RowValues) list.get(i));
            for (final Checkable column : columns) {
                final ChannelProfile chRecord;
                // Each listed column receives the result of copy() on its profile before the row
                // is stored at index i.
                valueRow.setValue(column, (chRecord = ((ChannelProfile) valueRow.getValue2(column))).copy());
            }

            valueRow.copyRowTo(rowSource, i);
        }
        return null;
    }

    public final List getRows2() {
        final List rows = new ArrayList();
        for (int rowIdx = 0; rowIdx < rowSource.size2(); rowIdx++) {
            ValueRow valueRow = new ValueRow();

            valueRow.copyRowFrom(rowSource, rowIdx);
            for (final Checkable column : columns) {
                final ChannelProfile chRecord;
                // flagSource must hold a Boolean; a null value fails on unboxing with
                // NullPointerException.
                valueRow.setValue(column, (chRecord = ((ChannelProfile) valueRow.getValue2(column))).withFlag(((Boolean) flagSource.getValue()).booleanValue()));
            }
            rows.add(new RowValues(valueRow));
        }
        // Inverted rows get instance identifiers of 12 plus the row index, so three source rows
        // give six rows, the last three with instances 12, 13 and 14 and the flag negated.
        if (includeInverted) {
            for (int rowIdx = 0; rowIdx < rowSource.size2(); rowIdx++) {
                ValueRow valueRow = new ValueRow();

                valueRow.copyRowFrom(rowSource, rowIdx);
                for (final Checkable column : columns) {
                    final ChannelProfile chRecord;
                    valueRow.setValue(column, (chRecord = ((ChannelProfile) valueRow.getValue2(column))).withFlag(!((Boolean) flagSource.getValue()).booleanValue()));
                }
                valueRow.setValue(Table.INSTANCE_COLUMN, new ObjectIdentifier2(12 + rowIdx));
                rows.add(new RowValues(valueRow));
            }
        }
        return rows;
    }

    public final Subscribable[] getItems() {
        return new Subscribable[]{flagSource, rowSource};
    }

}
