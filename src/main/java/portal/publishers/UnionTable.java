/*
 * Joins several tables that share one column set into a single table, with rows in table order. It
 * is exposed through CombinedTable. For example, source tables with 2 and 3 rows give 5 rows,
 * where rows 0 and 1 come from the first and rows 2 to 4 from the second.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class UnionTable implements TableDefinition {
    private final Table[] tables;
    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !UnionTable.class.desiredAssertionStatus();
    }

    private UnionTable(Table[] tables) {
        this.tables = tables;
        // Needs at least one table, because the first table's columns are read straight away.
        // Column sets are compared as sets, so column order may differ between tables.
        HashSet firstColumns = new HashSet(Arrays.asList(tables[0].getColumns()));
        Table[] all;
        int count = (all = tables).length;

        for (int i = 0; i < count; ++i) {
            Table table = all[i];
            HashSet columns = new HashSet(Arrays.asList(table.getColumns()));
            // The check runs only when assertions are enabled. Without it, tables with differing
            // columns are joined anyway.
            if (!assertionsDisabled && !firstColumns.equals(columns)) {
                throw new AssertionError(" columns should be equal " + firstColumns + "!=" + columns);
            }
        }

    }

    public static Table union(Table... tables) {
        return new CombinedTable(new UnionTable(tables));
    }

    public final Checkable[] getColumns2() {
        // The column list and its order come from the first table.
        return this.tables[0].getColumns();
    }

    public final List getRows2() {
        ArrayList rows = new ArrayList();
        Table[] all;
        int count = (all = this.tables).length;

        for (int i = 0; i < count; ++i) {
            Table table = all[i];

            for (int row = 0; row < table.size2(); ++row) {
                rows.add(new RowValues(table, row));
            }
        }

        return rows;
    }

    /**
     * Reloads the given list in the same concatenated order. When the list is shorter than the
     * total, the extra source rows are skipped, and when it is longer, the surplus entries are
     * left as they are. It always returns null.
     */
    public final List filterRows(List rows) {
        int index = 0;
        Table[] all;
        int count = (all = this.tables).length;

        for (int i = 0; i < count; ++i) {
            Table table = all[i];

            for (int row = 0; row < table.size2() && index < rows.size(); ++row) {
                RowValues values;
                (values = (RowValues) rows.get(index++)).loadRow(table, row);
            }
        }

        return null;
    }

    /**
     * Hands out the internal array itself, so the combined table subscribes to every source table.
     */
    public final Subscribable[] getItems() {
        return this.tables;
    }

    /**
     * Null means no fixed size, unlike the capped table, which reports its source's size.
     */
    public final Integer getSize2() {
        return null;
    }
}
