/*
 * Derives a table with one row per source row, identical except that the given column holds the
 * result of swapPrimarySecondary() on its PortGroup. filterRows returns null, and getItems depends
 * only on rowSource.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;

import unnamed.PortGroup;

final class SwapPrimarySecondaryProvider implements TableDefinition {

    private Checkable column;
    private Table rowSource;

    SwapPrimarySecondaryProvider(final Table rowSource, final Checkable column) {
        this.rowSource = rowSource;
        this.column = column;
    }

    public final Checkable[] getColumns2() {
        return rowSource.getColumns();
    }

    public final List getRows2() {
        final List rows = new ArrayList();

        for (int rowIdx = 0; rowIdx < rowSource.size2(); rowIdx++) {
            final RowValues rowValues;
            final PortGroup portGroup;
            // The column value must be a PortGroup; any other type fails the cast with
            // ClassCastException.
            portGroup = (PortGroup) (rowValues = new RowValues(rowSource, rowIdx)).getValue2(column);
            rows.add(rowValues.withValue(column, portGroup.swapPrimarySecondary()));
        }
        return rows;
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
