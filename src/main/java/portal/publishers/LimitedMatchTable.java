package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.DisplayFlags;
import unnamed.ObjectFilter;
import syviza.definition.ObjectDef;

/**
 * A table wrapper that tags the rows matching a given predicate, as long as fewer than two rows match
 */
public final class LimitedMatchTable implements TableDefinition {
    /**
     * The table to limit
     */
    private final Table table;

    /**
     * Tags matches with a boolean value in this column
     */
    public static final Checkable MATCH_COLUMN = new NamedColumn("mbs", false);

    /**
     * The predicate pattern to match rows against
     */
    private final ObjectFilter filter;

    private LimitedMatchTable(Table table, ObjectFilter filter) {
        this.table = table;
        this.filter = filter;
    }

    public final Checkable[] getColumns2() {
        final List columnList = new ArrayList();
        columnList.add(MATCH_COLUMN);
        columnList.addAll(Arrays.asList(table.getColumns()));

        // The match column always comes first, ahead of the base columns.
        return (Checkable[]) columnList.toArray(new Checkable[0]);
    }

    public final Subscribable[] getItems() {
        return new Subscribable[] { table };
    }

    public final List getRows2() {
        // This first pass stops after two matches, since only that count matters for the tags.
        int limit = 2;
        int matchesFound = 0;
        for (int row = 0; (row < table.size2()) && (matchesFound < limit); row++) {
            boolean match = filter.applies(new RowValues(table, row));
            if (match) matchesFound++;
        }

        final List result = new ArrayList();

        for (int row = 0; row < table.size2(); row++) {
            // Rows are tagged only while fewer than two match: one match tags one row, two or more
            // tag none.
            boolean match = (filter.applies(new RowValues(table, row))) && (matchesFound < limit);
            result.add(new RowValues(table, row).withValue(MATCH_COLUMN, DisplayFlags.box(match)));
        }

        return result;
    }

    public final List filterRows(List rows) {
        // Rows are loaded from index 0 onward, with no bound against the table size.
        int row = 0;
        for (Iterator it = rows.iterator(); it.hasNext();row++) {
            final RowValues r = (RowValues) it.next();
            r.loadRow(table, row);
        }
        return null;
    }

    public final Integer getSize2() {
        // Always null; no size is reported.
        return null;
    }

    /**
     * Create an limitedMatchTable limited by a column
     * @param table a table
     * @param column a column
     * @return a table tagging the rows matched by a ColumnPredicate2 for the column
     */
    @SuppressWarnings("unchecked")
    public static Table ofColumn(Table table, Checkable column) {
        return new CombinedTable(new LimitedMatchTable(table, new ColumnPredicate2(column)));
    }

    @SuppressWarnings("unchecked")
    public static Table ofFilter(final Table table, final ObjectFilter filter) {
        return new CombinedTable(new LimitedMatchTable(table, filter));
    }

    /**
     *
     * @param table the table to update
     * @param enclosedColumn the definition to match rows with
     * @return a RowUpdateTask for the table
     */
    public static OperandRunnable ofDefinition(final Table table, final ObjectDef enclosedColumn) {
        return ofDefinition(table, enclosedColumn, new ColumnPredicate2(enclosedColumn));
    }

    public static OperandRunnable ofDefinition(final Table table, final ObjectDef enclosedColumn, final ObjectFilter filter) {
        return new RowUpdateTask(table, filter, enclosedColumn);
    }

    public static ValueCell anyTrue(final Table table) {
        return new OperationNode(new AnyTrueOperation(table), table);
    }
}
