package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.NumberUtil;

/**
 * A Table wrapper that omits elements in the Table which match a given predicate.
 */
public final class FilteredTable2 implements TableDefinition {
    /**
     * Columns checked against the filter
     */
    private final Checkable[] columns;

    /**
     * The base table.
     */
    private final Table table;

    /**
     * Matches column values and supplies preset values for the remaining rows
     */
    private final RowAccessor rowAccessor;

    /**
     *
     * @param table the base table to filter
     * @param rowAccessor tests whether row values in the base table match a given pattern
     */
    public FilteredTable2(Table table, RowAccessor rowAccessor) {
        // Checks every column of the base table, including the instance column, which
        // matchesFilter skips.
        this(table, table.getColumns(), rowAccessor);
    }

    private FilteredTable2(Table baseTable, Checkable[] includedColumns, RowAccessor rowAccessor) {
        this.columns = includedColumns;
        this.rowAccessor = rowAccessor;
        this.table = baseTable;
    }

    @SuppressWarnings("unchecked")
    public static ChoosableTable ofValue(Table table, Checkable matchColumn, Object preferredValue) {
        // KeyValueFilter2 takes the match column and its value, so rows holding that value are
        // hidden.
        return new CombinedTable(new FilteredTable2(table, new KeyValueFilter2(matchColumn, preferredValue)));
    }

    @SuppressWarnings("unchecked")
    public static ChoosableTable of(Table table, RowAccessor filter) {
        return new CombinedTable(new FilteredTable2(table, filter));
    }

    @SuppressWarnings("unchecked")
    public static TableColumns proxyOf(Class interfaceDef, Table table, Checkable matchColumn, Object preferredValue, Object fallbackValue) {
        return TableProxy.getOrCreate(new CombinedTable(
                new FilteredTable2(table,
                        new KeyValueFilter2(matchColumn, preferredValue, fallbackValue))),
                interfaceDef);
    }

    public final Subscribable[] getItems() {
        return new Subscribable[] { table };
    }

    /**
     * @return the columns checked by this filter
     */
    public final Checkable[] getColumns2() {
        return columns;
    }

    /**
     * @return the size reported by the base table
     */
    public final Integer getSize2() {
        return NumberUtil.boxInt(table.size2());
    }

    /**
     * @return the rows of the base table that do not match the filter
     */
    public final List getRows2() {
        List result = new ArrayList();

        // The bound is reread from the base table on each pass, so a size change during the loop
        // moves the end.
        for (int i = 0; i < table.size2(); i++) {
            // A row is kept only when matchesFilter is false, so rows whose checked columns all
            // match the accessor are left out.
            if (matchesFilter(i)) continue;
            result.add(new RowValues(table, i));
        }

        return result;
    }

    /**
     * Loads the given rows into the base table and presets the filter values on the remaining rows
     * @param rows the rows to load
     * @return null
     */
    public final List filterRows(List rows) {
        int next = 0;
        for (Iterator it = rows.iterator(); it.hasNext(); ) {
            final RowValues r = (RowValues) it.next();
            // Incoming rows are written in order over the base rows from index 0; the loop does
            // not check the list against the base table's size.
            r.loadRow(table, next++);
        }

        // preset the filter values on the remaining rows of the base table
        for (; next < table.size2(); next++) {
            final int row = next;
            for (int i = 0; i < columns.length; i++) {
                final Checkable column = columns[i];
                final Object value = rowAccessor.getValue(column);
                if (!column.isSatisfied() || value == null) {
                    continue;
                }
                table.setValue(row, column, value);
            }
        }

        // Always returns null; callers get no filtered list back.
        return null;
    }

    private boolean matchesFilter(int row) {
        for (int i = 0; i < columns.length; i++) {
            final Checkable column = columns[i];

            // skip the instance check
                if (Table.INSTANCE_COLUMN.equals(column)) continue;

            // the row does not match the filter
            if (!rowAccessor.setValue(column, table.getValue(row, column))) return false;
        }

        // the row matches the filter
        return true;
    }
}
