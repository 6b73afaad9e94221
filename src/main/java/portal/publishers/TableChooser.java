package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DescribedNode;
import unnamed.DisplayFlags;
import unnamed.Refreshable2;

/**
 * Implements a dynamic choice between tables based on a current key value, providing at least a default table.
 * The key can be any Object.
 */
public final class TableChooser implements ChoosableTable, DescribedNode {
    /**
     * The dispatcher is rebound to the source and the currently chosen table each time the choice
     * changes, so listeners hear from both.
     */
    final CompositePublisher2 dispatcher = new CompositePublisher2();
    final ValueCell source;         // key
    final Table defaultTable;
    /**
     * Keys are looked up with equals and hashCode, so a key must compare equal to the value the
     * source publishes.
     */
    final Map tablesByKey = new HashMap();
    final Refreshable2 listener = new ReloadCallback(this);
    /**
     * This stays null until the source settles, and it is reset to null whenever the source
     * becomes unsettled.
     */
    Table current;

    /**
     * Initialize this publisher with a table for TRUE and a default table.
     */
    public TableChooser(ValueCell source, Table trueTable, Table defaultTable) {
        this(source, defaultTable);
        // TRUE is boxed through DisplayFlags so that a settled Boolean source value finds this
        // entry in the map.
        putTable(DisplayFlags.box(true), trueTable);
    }

    /**
     * Initialize this publisher with a default table.  Additional cases should be added with putTable().
     */
    public TableChooser(ValueCell source, Table defaultTable) {
        this.source = source;
        this.defaultTable = defaultTable;
        // At first only the source is watched; no table is bound until a settled key has chosen
        // one.
        dispatcher.setSource(this.source, listener);
    }

    public final void putTable(Object key, Table table) {
        // A later put with an equal key replaces the earlier table, and the choice is only
        // re-evaluated on the next source change.
        tablesByKey.put(key, table);
    }

    /**
     * Create a two-case TableChooser whose default table is built from the columns of the given table.
     */
    public static Table create(ValueCell source, Table trueTable) {
        // The default table copies the columns of trueTable, so an unmatched key shows that table's
        // columns in place of the true table.
        return new TableChooser(source, trueTable, BasicTable.ofColumns(trueTable.getColumns()));
    }

    /**
     * Create a two-case TableChooser.  The default table provides the column info.
     */
    public static Table create(ValueCell source, Table trueTable, Table defaultTable) {
        return new TableChooser(source, trueTable, defaultTable);
    }

    public final boolean isSettled() {
        // This is false while no table is chosen, even when the dispatcher's sources are all
        // valid.
        if (dispatcher.allValid() && (current != null && current.isSettled())) {
            return true;
        }
        return false;
    }

    public final boolean isPending() {
        // This is pending only when both source and chosen table exist and at least one of them is
        // pending.
        if (source == null || current == null || (!(source.isPending() || current.isPending()))) {
            return false;
        }
        return true;
    }

    public final MessageBundle getStatus() {
        return dispatcher.getStatus();
    }

    public final void subscribe(Refreshable2 k) {
        dispatcher.subscribe(k);
    }

    public final void unsubscribe(Refreshable2 k) {
        dispatcher.unsubscribe(k);
    }

    public final boolean isReady() {
        return dispatcher.isReady();
    }

    public final String toString() {
        // This dereferences current and source without a null check, so it expects a settled
        // source to have chosen a table.
        if (!source.isSettled()) {
            return "? => ...";
        } else if (!current.isSettled()) {
            return source.getValue() + " => ?";
        }
        return source.getValue() + " => " + current;
    }

    public final Object getValue(int i, Checkable l) {
        // This throws if called before the source settles, because current is still null then.
        return current.getValue(i, l);
    }

    public final boolean setValue(int i, Checkable l, Object o) {
        return current.setValue(i, l, o);
    }

    public final Checkable[] getColumns() {
        // The columns always come from the default table, whichever table is current.
        return defaultTable.getColumns();
    }

    public final int size2() {
        // With no table chosen, this reports zero rows rather than failing.
        if (current == null) {
            return 0;
        }
        return current.size2();
    }

    public final String getDescription() {
        return "TableChooser:";
    }

    public final Object[] getChildren() {
        List list;
        list = new ArrayList();
        list.add(source);
        list.add(defaultTable);
        list.addAll(tablesByKey.values());
        return list.toArray();
    }

    public final void addRowFrom(RowValues row) {
        // Row editing is only passed through when the chosen table supports it; a null current
        // throws here too.
        if (!(current instanceof ChoosableTable)) {
            throw new UnsupportedOperationException();
        }
        ((ChoosableTable) current).addRowFrom(row);
    }

    public final void addRow() {
        if (!(current instanceof ChoosableTable)) {
            throw new UnsupportedOperationException();
        }
        ((ChoosableTable) current).addRow();
    }

    public final void removeRow(int i) {
        if (!(current instanceof ChoosableTable)) {
            throw new UnsupportedOperationException();
        }
        ((ChoosableTable) current).removeRow(i);
    }

    public final int columnCount() {
        if (!(current instanceof ChoosableTable)) {
            throw new UnsupportedOperationException();
        }
        return ((ChoosableTable) current).columnCount();
    }

    public final void select(int i) {
        if (!(current instanceof ChoosableTable)) {
            throw new UnsupportedOperationException();
        }
        ((ChoosableTable) current).select(i);
    }

    // Selects the table for the current key, rebinds the dispatcher to it and notifies listeners.
    static void chooseTable(TableChooser chooser) {
        // When the key is settled, the matching table is chosen, or the default table when no
        // entry matches.
        if (chooser.source.isSettled()) {
            Table table = (Table) chooser.tablesByKey.get(chooser.source.getValue());
            if (table == null) {
                table = chooser.defaultTable;
            }
            // The dispatcher is only rebound when the choice actually changes, which avoids
            // needless resubscription.
            if (table != chooser.current) {
                chooser.current = table;
                chooser.dispatcher.bind(new Subscribable[] { chooser.source, chooser.current }, chooser.listener);
            }
        } else {
            chooser.current = null;
            chooser.dispatcher.setSource(chooser.source, chooser.listener);
        }
        // Listeners are notified on every source change, even when the same table stays chosen.
        chooser.dispatcher.notifyChanged();
    }
}
