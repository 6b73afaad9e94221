package portal.publishers;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Refreshable2;
import unnamed.TableCell;

/**
 * Joins the rows of several tables. The base tables must have the same columns (not truly enforced).
 */
public final class ConcatenatedTable implements Table, DescribedNode {
    /**
     * Composite table input
     */
    final ValueCell source;

    /**
     * Notifies subscribers of changes to the source
     */
    final CompositePublisher2 composite = new CompositePublisher2();

    private Refreshable2 updater;

    private final Checkable[] columns;

    /**
     *
     * @param tables the subtables to join
     */
    public ConcatenatedTable(Table... tables) {
        // Columns come from the first table; with no tables they are null and are worked out
        // later.
        this(new ConstantBinding(Arrays.asList(tables), (byte) 0), tables.length > 0 ? tables[0].getColumns() : null);
    }

    /**
     *
     * @param binding a binding that provides many subtables
     * @param columns the columns. May be null if not known
     */
    public ConcatenatedTable(ValueCell binding, Checkable... columns) {
        this.source = binding;
        this.columns = columns;

        // The properties of this combined table
        updater = new SyncSubscribersAction(this);
        composite.setSource(source, updater);
    }

    public final Checkable[] getColumns() {
        // Explicit columns win; otherwise they are read from the first subtable when one is
        // available, else none are returned.
        if (columns != null) return columns;

        // we assume all columns are defined in the first table
        final List tables;
        if (source.isReady() && source.isSettled() && (tables = (List) source.getValue()).size() > 0) {
            final Table firstTable = (Table) tables.get(0);
            return firstTable.getColumns();
        } else {
            return new Checkable[0];
        }
    }

    public final Object getValue(int row, Checkable column) {
        return rowAt(row).getValue2(column);
    }

    public final boolean setValue(int row, Checkable column, Object value) {
        return rowAt(row).set(column, value);
    }

    /**
     * Find a row in the involved tables
     * @param row a row number
     * @return the row with that number
     * @throws IndexOutOfBoundsException if there is no such row
     */
    private MutableTable rowAt(int row) {
        // Row numbers run across the tables in list order: with sizes 3 and 5, row 4 is row 1 of
        // the second table.
        int offset = row;
        for (Iterator it = ((List) source.getValue()).iterator(); it.hasNext(); ) {
            Table t = (Table) it.next();
            // Empty tables are passed over because offset < 0 is never true for them.
            if (offset >= 0 && offset < t.size2()) {
                return new IndexedRowView(t, offset);
            }

            offset -= t.size2();
        }

        // Negative or too-large rows throw; the message reports the total size.
        throw new IndexOutOfBoundsException(row + " < " + size2());
    }

    public final int size2() {
        int result = 0;
        for (Iterator it = ((List) source.getValue()).iterator(); it.hasNext(); ) {
            Table t = (Table) it.next();
            result += t.size2();
        }

        return result;
    }

    public final MessageBundle getStatus() {
        final List tables;
        // Statuses are merged in list order only when the source is settled and its first table is
        // non-null; otherwise an empty status is returned.
        if ((tables = source.isSettled() ? (List) source.getValue() : null) != null && tables.size() >= 1 && tables.get(0) != null) {
            // merge the statuses of all subtables
            int i = 0;
            MessageBundle result = ((Table) tables.get(i)).getStatus();
            for (i++; i < tables.size(); i++) {
                result = result.merge(((Table) tables.get(i)).getStatus());
            }
            return result;
        } else {
            return MessageBundle.EMPTY;
        }
    }

    public final boolean isSettled() {
        if (!source.isSettled()) return false;

        // Settled only when the source list and every subtable are settled.
        return TableCell.allValidIn((Collection) source.getValue());
    }

    public final boolean isPending() {
        return composite.isPending();
    }

    public final void subscribe(Refreshable2 caller) {
        composite.subscribe(caller);
    }

    public final boolean isReady() {
        return composite.isReady();
    }

    public final void unsubscribe(Refreshable2 caller) {
        composite.unsubscribe(caller);
    }

    public final Object[] getChildren() {
        return new Object[] { source, composite };
    }

    public final String getDescription() {
        // There is no description; the node is shown through its children.
        return null;
    }
}
