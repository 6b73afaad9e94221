/*
 * Presents a source table as a fixed number of rows, taken from a limit cell that holds a Decimal.
 * It is exposed through CombinedTable, which calls the definition methods here. getRows2 builds
 * the row list and filterRows writes rows back into the source. getItems names the source table
 * and the limit cell as the things to subscribe to.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Decimal;
import unnamed.NumberUtil;

public final class CappedRowsTable implements TableDefinition {
    /**
     * Must hold a Decimal, because both row loops and filterRows cast its value to one. filterRows
     * overwrites it with the row count.
     */
    private final ValueCell limit;
    /**
     * Holds the rows past the source's end: a source row is kept only when it fails this filter,
     * and it is also the target that filterRows loads surplus source rows into.
     */
    private final RowValues filter;
    private final Table inner;

    /**
     * Callers get the combined table, not the definition itself.
     */
    public static ChoosableTable of(Table inner, ValueCell limit, RowValues filter) {
        return new CombinedTable(new CappedRowsTable(inner, limit, filter));
    }

    private CappedRowsTable(Table inner, ValueCell limit, RowValues filter) {
        this.inner = inner;
        this.limit = limit;
        this.filter = filter;
    }

    public final Checkable[] getColumns2() {
        return this.inner.getColumns();
    }

    public final List getRows2() {
        ArrayList rows;
        int row;
        // First copies the source rows up to the smaller of the source size and the limit. For
        // example, with 3 source rows and a limit of 5, rows 0 to 2 are copied here.
        for (rows = new ArrayList(), row = 0; row < Math.min(this.inner.size2(), ((Decimal) this.limit.getValue()).intValue()); ++row) {
            rows.add(new RowValues(this.inner, row));
        }

        // Continues from where the copy stopped up to the limit. With 3 source rows and a limit of
        // 5, rows 3 and 4 are built here and kept only when the filter does not match them.
        while (row < ((Decimal) this.limit.getValue()).intValue()) {
            RowValues values;
            if (!this.filter.matches(values = new RowValues(this.inner, row))) {
                rows.add(values);
            }

            ++row;
        }

        return rows;
    }

    /**
     * Loads the first min(source size, list size) entries of the given list from the source rows.
     * Every remaining source row is loaded into the shared filter, one after another, so the
     * filter ends up with the last one. The limit is then set to the list size.
     */
    public final List filterRows(List rows) {
        int row;
        for (row = 0; row < Math.min(this.inner.size2(), rows.size()); ++row) {
            ((RowValues) rows.get(row)).loadRow(this.inner, row);
        }

        while (row < this.inner.size2()) {
            this.filter.loadRow(this.inner, row++);
        }

        this.limit.setValue(new Decimal(rows.size()));
        // Always returns null. The rows are updated in place.
        return null;
    }

    /**
     * The combined table subscribes to both, so a change of the source or of the limit refreshes
     * the rows.
     */
    public final Subscribable[] getItems() {
        return new Subscribable[]{this.inner, this.limit};
    }

    public final Integer getSize2() {
        return NumberUtil.boxInt(this.inner.size2());
    }
}
