package portal.publishers;

import unnamed.DisplayFlags;
import unnamed.ObjectFilter;
import syviza.definition.ObjectDef;

/**
 * Writes the limited match into a column of the table itself: each row's column is set to whether
 * the row matches the filter, and to false in every row once two or more rows match.
 */
final class RowUpdateTask implements OperandRunnable {
    private final Table table;
    private final ObjectFilter filter;
    private final ObjectDef column;

    RowUpdateTask(Table table, ObjectFilter filter, ObjectDef column) {
        this.table = table;
        this.filter = filter;
        this.column = column;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{table};
    }

    public final void run() {
        int limit = 2;
        int matchesFound = 0;
        for (int row = 0; (row < table.size2()) && (matchesFound < limit); row++) {
            if (filter.applies(new RowValues(table, row))) {
                matchesFound++;
            }
        }
        for (int row = 0; row < table.size2(); row++) {
            boolean match = filter.applies(new RowValues(table, row)) && (matchesFound < limit);
            table.setValue(row, column, DisplayFlags.box(match));
        }
    }
}
