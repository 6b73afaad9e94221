package portal.publishers;

import java.util.ArrayList;
import java.util.List;

/**
 * Find the intersection of multiple simple Tables, in order to enumerate rows common to all tables.
 */
public final class CommonRows implements TableDefinition {
    private final Table[] tables;
    private final Checkable[] columns;

    /**
     * Initialize an instance from a list of tables, using the columns of the first table.
     */
    public CommonRows(Table[] tables) {
        // This throws if the array is empty.
        this(tables, tables[0].getColumns());
    }

    /**
     * Initialize an instance from a list of tables and an array of columns.
     */
    private CommonRows(Table[] tables, Checkable[] ls) {
        this.tables = tables;
        ArrayList list = new ArrayList();
        for (Checkable l : ls) {
            // The instance column is left out, so rows are compared by their data values alone.
            if (l != Table.INSTANCE_COLUMN) {
                list.add(l);
            }
        }
        columns = (Checkable[]) list.toArray(new Checkable[0]);
    }

    public final Checkable[] getColumns2() {
        return columns;
    }

    public final Subscribable[] getItems() {
        return tables;
    }

    public final List getRows2() {
        List list = null;
        for (Table table : tables) {
            List rows = new ArrayList();
            for (int i = 0; i < table.size2(); i++) {
                rows.add(new RowValues(table, i, columns));
            }
            // The first table seeds the result, and each later table keeps only the rows equal to
            // one of its own. This relies on RowValues equality.
            if (list == null) {
                list = rows;
            } else {
                list.retainAll(rows);
            }
        }
        // With an empty table array, list is still null here, and the constructor has already
        // failed.
        return new ArrayList(list);
    }

    public final List filterRows(List list) {
        throw new UnsupportedOperationException();
    }

    public final Integer getSize2() {
        return null;
    }
}
