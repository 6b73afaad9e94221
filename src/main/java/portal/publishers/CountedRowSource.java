package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Decimal;

/**
 * The first rows of a table, as many as a Decimal count cell says the terminal publishes.
 */
final class CountedRowSource implements TableDefinition {
    private final Table source;
    private final ValueCell count;

    CountedRowSource(Table source, ValueCell count) {
        this.source = source;
        this.count = count;
    }

    public final Checkable[] getColumns2() {
        return this.source.getColumns();
    }

    /**
     * The rows up to the smaller of the table size and the count.
     */
    public final List getRows2() {
        ArrayList rows = new ArrayList();
        int limit = Math.min(this.source.size2(), ((Decimal) this.count.getValue()).intValue());
        for (int row = 0; row < limit; ++row) {
            rows.add(new RowValues(this.source, row));
        }
        return rows;
    }

    /**
     * Reloads the given rows from the source rows at the same positions.
     */
    public final List filterRows(List rows) {
        for (int row = 0; row < Math.min(this.source.size2(), rows.size()); ++row) {
            ((RowValues) rows.get(row)).loadRow(this.source, row);
        }
        return null;
    }

    public final Subscribable[] getItems() {
        return new Subscribable[] { this.source, this.count };
    }

    public final Integer getSize2() {
        return null;
    }
}
