package portal.publishers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * The rows of a source table, ordered by the values of one column under a comparator. The order is
 * rebuilt whenever the source changes.
 */
public final class SortedTable implements Table, DescribedNode {
    final Table source;
    final Checkable sortColumn;
    final Comparator comparator;
    private List order = new ArrayList();
    private final CompositePublisher2 helper;

    public SortedTable(Table source, Checkable sortColumn, Comparator comparator) {
        this.source = source;
        this.sortColumn = sortColumn;
        this.comparator = comparator;
        this.helper = new CompositePublisher2(source, new SortRefreshAction(this));
    }

    static void sortRows(SortedTable table, Checkable column, Comparator comparator) {
        table.sort(column, comparator);
    }

    static void notifySorted(SortedTable table) {
        table.helper.notifyChanged();
    }

    /**
     * Orders the source's row indices by the column's values.
     */
    final void sort(Checkable column, Comparator comparator) {
        List rows = new ArrayList();
        if (source.isSettled()) {
            for (int i = 0; i < source.size2(); i++) {
                rows.add(Integer.valueOf(i));
            }
            Collections.sort(rows, new RowIndexComparator(this, comparator, column));
        }
        order = rows;
    }

    /**
     * The current order; without listeners nothing keeps it up to date, so it is built afresh.
     */
    private List order() {
        if (!helper.isReady()) {
            sort(sortColumn, comparator);
        }
        return order;
    }

    private int sourceRow(int row) {
        return ((Integer) order().get(row)).intValue();
    }

    public final Object getValue(int row, Checkable column) {
        return source.getValue(sourceRow(row), column);
    }

    public final boolean setValue(int row, Checkable column, Object value) {
        return source.setValue(sourceRow(row), column, value);
    }

    public final Checkable[] getColumns() {
        return source.getColumns();
    }

    public final int size2() {
        return order().size();
    }

    public final boolean isSettled() {
        return source.isSettled();
    }

    public final boolean isPending() {
        return source.isPending();
    }

    public final MessageBundle getStatus() {
        return source.getStatus();
    }

    public final void subscribe(Refreshable2 listener) {
        helper.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        helper.unsubscribe(listener);
    }

    public final boolean isReady() {
        return helper.isReady();
    }

    public final String getDescription() {
        return "Sorted by " + sortColumn;
    }

    public final Object[] getChildren() {
        return new Object[] { source };
    }
}
