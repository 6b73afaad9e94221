package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;

/**
 * The values of one column of a table, seen as a list: by index, or all at once as the value of a
 * cell.
 */
public class BoundListView implements IndexedStore, ValueCell, DescribedNode {
    final Table rows;
    final Checkable columns;

    public BoundListView(Table rows, Checkable columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public final int size2() {
        return rows.size2();
    }

    public final Object getAt(int i) {
        return rows.getValue(i, columns);
    }

    public final boolean setAt(int i, Object value) {
        return rows.setValue(i, columns, value);
    }

    /**
     * The column's values in row order.
     */
    public final Object getValue() {
        List values = new ArrayList();
        for (int i = 0; i < rows.size2(); i++) {
            values.add(rows.getValue(i, columns));
        }
        return values;
    }

    public final boolean setValue(int i, Object value) {
        return rows.setValue(i, columns, value);
    }

    /**
     * Writes the given list into the column row by row, in one transaction; the table is resized
     * to the list when it can be.
     */
    public final boolean setValue(Object value) {
        Boolean[] modified = new Boolean[] { Boolean.FALSE };
        PublisherTransactionManager.runInTransaction(new TableResizeTask(this, (List) value, modified));
        return modified[0].booleanValue();
    }

    public final Table getTable() {
        return rows;
    }

    public final Checkable getColumn() {
        return columns;
    }

    public final boolean isSettled() {
        return rows.isSettled();
    }

    public final boolean isPending() {
        return rows.isPending();
    }

    public final MessageBundle getStatus() {
        return rows.getStatus();
    }

    public final void subscribe(Refreshable2 listener) {
        rows.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        rows.unsubscribe(listener);
    }

    public final boolean isReady() {
        return rows.isReady();
    }

    public final String getDescription() {
        return "List of " + columns;
    }

    public final Object[] getChildren() {
        return new Object[] { rows };
    }

    public final String toString() {
        return "List of " + columns + ":" + rows;
    }
}
