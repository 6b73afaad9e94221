package portal.publishers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AscendingComparator;
import unnamed.DisplayFlags;
import unnamed.NumberUtil;

/**
 * Table definition that lists a table's rows in the order given by a comparator cell and writes
 * edits back by source row index.
 */
public final class SortedTable2 implements TableDefinition {
    public static final AscendingComparator NATURAL_ORDER;
    private final Checkable srcColumn;
    private final ValueCell sortSpec;
    private final Table table;

    public SortedTable2(final Table table, final ValueCell orderBy) {
        // Hidden column that records each row's index in the source table, so sorted rows can be
        // mapped back.
        this.srcColumn = new NamedColumn("SRC", false);
        this.table = table;
        this.sortSpec = orderBy;
    }

    @Override
    public final Checkable[] getColumns2() {
        return this.table.getColumns();
    }

    @Override
    public final Subscribable[] getItems() {
        // The sort spec comes first so order changes are seen along with table changes.
        final Subscribable[] s = { this.sortSpec, this.table };
        return s;
    }

    @Override
    public final List getRows2() {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < this.table.size2(); ++i) {
            // Rows are copies tagged with their source index; index 3 stays 3 after sorting.
            list.add(new RowValues(this.table, i).withValue(this.srcColumn, NumberUtil.boxInt(i)));
        }
        final AscendingComparator orderBy;
        // Comparison is by identity: only the shared NATURAL_ORDER instance skips sorting, and any
        // other comparator, even one that sorts nothing, is applied.
        if ((orderBy = (AscendingComparator) this.sortSpec.getValue()) != SortedTable2.NATURAL_ORDER) {
            // Collections.sort is stable, so equal rows keep their source order.
            Collections.sort(list, orderBy);
        }
        return list;
    }

    public static AscendingComparator orderBy(final Checkable column, final boolean ascending) {
        return orderByWith(column, new NaturalComparator(), ascending);
    }

    /**
     * orderBy and sortAscending under the names some callers use.
     */
    public static AscendingComparator forColumn(final Checkable column, final boolean ascending) {
        return orderBy(column, ascending);
    }

    public static Table sortBy(final Table table, final Checkable column) {
        return sortAscending(table, column);
    }

    public static AscendingComparator orderByWith(final Checkable column, final Comparator comparator, final boolean ascending) {
        return new ColumnComparator3(comparator, column, DisplayFlags.box(ascending));
    }

    @Override
    public final List filterRows(final List rows) {
        // Each edited row is written back to its original index taken from the SRC column.
        for (final RowValues r : (List<RowValues>) rows) {
            r.loadRow(this.table, (Integer)r.getValue2(this.srcColumn));
        }
        // Always returns null once the rows are written back.
        return null;
    }

    @Override
    public final Integer getSize2() {
        // No size is given here.
        return null;
    }

    static {
        NATURAL_ORDER = new NoOrderComparator();
    }

    public static Table sortedBy(final Table source, final ValueCell sortSpec) {
        return new CombinedTable(new SortedTable2(source, sortSpec));
    }

    public static Table sortAscending(final Table table, final Checkable column) {
        final ColumnComparator3 comparator = new ColumnComparator3(new NaturalComparator(), column, DisplayFlags.box(true));
        return new CombinedTable(new SortedTable2(table, ConstantBinding.of(comparator)));
    }

    public static Table sortDescending(final Table table, final Checkable column) {
        final ColumnComparator3 comparator = new ColumnComparator3(new NaturalComparator(), column, DisplayFlags.box(false));
        return new CombinedTable(new SortedTable2(table, ConstantBinding.of(comparator)));
    }
}
