/*
 * Keeps an editable list of RowValues, loaded from a TableDefinition, inside a CompositePublisher2
 * and exposes it as rows by columns. reload fills the list from the source only while the model is
 * observed and no local edit is pending, and keeps a copy in cachedRows. Each edit sets changed,
 * fires the wrapped change notifier and tells the model it changed. createSetList later merges the
 * edited rows with a fresh load, using cachedRows to tell edited cells from untouched ones. State,
 * status and listener calls go straight to the model.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Marker;
import unnamed.Pair;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;

public class CombinedTable implements ChoosableTable, DescribedNode {
    final CompositePublisher2 model;
    final TableDefinition source;
    /**
     * Set by each edit and cleared by clearChanged; while it is true, reload keeps the current
     * rows.
     */
    boolean changed = false;
    /**
     * Wrapped by the transaction manager that is current when the table is built, and refreshed on
     * each edit.
     */
    private final Refreshable2 changeNotifier =
            PublisherTransactionManager.current().wrapChange(new FilterCallback(this));
    /**
     * Snapshot of the rows as last loaded, held in a list separate from the model's. reload must
     * have run before createSetList, which reads its size.
     */
    List cachedRows;

    public CombinedTable(TableDefinition definition) {
        source = definition;
        model = new CompositePublisher2();
        // No rows are read here; the model is only bound to the source items with an
        // UpdateCallback.
        model.bind(definition.getItems(), new UpdateCallback(this));
    }

    public final Object getValue(int i, Checkable column) {
        List list = (List) model.getValue();
        // Checked up front so an index past the end reports the list size; a negative index is
        // left to the list's own check.
        if (list.size() <= i)
            throw new IndexOutOfBoundsException("Index: " + i + ", Size: " + list.size());
        RowValues row = (RowValues) list.get(i);
        return row.getValue2(column);
    }

    public final Checkable[] getColumns() {
        return source.getColumns2();
    }

    public final boolean setValue(int i, Checkable column, Object value) {
        // The edit runs in one publisher transaction scope, and the finally ends that scope on
        // every path, the early return included.
        PublisherTransactionManager.beginScope();
        boolean result;
        try {
            RowValues row = (RowValues) ((List) model.getValue()).get(i);
            RowValues updated = row.withValue(column, value);
            // An edit that yields an equal row does nothing: nothing is marked changed and no
            // listener is told.
            if (updated.equals(row))
                return false;
            ((List) model.getValue()).set(i, updated);
            changed = true;
            changeNotifier.refresh();
            model.notifyChanged();
            result = true;
        } finally {
            PublisherTransactionManager.endScope();
        }
        return result;
    }

    public final int size2() {
        // An unsettled model reports zero rows instead of reading a value it does not have.
        if (model.isSettled())
            return ((List) model.getValue()).size();
        else
            return 0;
    }

    public final MessageBundle getStatus() {
        return model.getStatus();
    }

    public final boolean isSettled() {
        return model.isSettled();
    }

    public final boolean isPending() {
        return model.anyPending();
    }

    public final void subscribe(Refreshable2 listener) {
        model.subscribe(listener);
    }

    public final boolean isReady() {
        return model.isReady();
    }

    public final void unsubscribe(Refreshable2 listener) {
        model.unsubscribe(listener);
    }

    public final void addRow(RowValues row) {
        HashMap valuesByColumn = new HashMap();
        Checkable columns[];
        int j = (columns = source.getColumns2()).length;
        for (int i = 0; i < j; i++) {
            Checkable column = columns[i];
            valuesByColumn.put(column, row.getValue2(column));
        }

        ((List) model.getValue()).add(row);
        changed = true;
        changeNotifier.refresh();
        model.notifyChanged();
    }

    public final void addEmptyRow() {
        HashMap valuesByColumn = new HashMap();
        Checkable columns[];
        int j = (columns = source.getColumns2()).length;
        // Each column of the definition gets a null entry, so the new row has every column but no
        // values.
        for (int i = 0; i < j; i++)
            valuesByColumn.put(columns[i], null);

        ((List) model.getValue()).add(new RowValues(valuesByColumn));
        changed = true;
        changeNotifier.refresh();
        model.notifyChanged();
    }

    public final void removeRow(int i) {
        ((List) model.getValue()).remove(i);
        changed = true;
        model.notifyChanged();
        changeNotifier.refresh();
    }

    public final void addRowFrom(RowValues row) {
        addRow(row);
    }

    public final void addRow() {
        addEmptyRow();
    }

    public final int columnCount() {
        return getSize();
    }

    public final int getSize() {
        // A fixed size from the definition wins; without one, the count is the number of loaded
        // rows, which is zero while unsettled.
        Integer fixedSize = source.getSize2();
        if (fixedSize == null)
            return size2();
        else
            return fixedSize.intValue();
    }

    public final Object[] getChildren() {
        // The source items come first, followed by each row once the model is settled.
        ArrayList children = new ArrayList(Arrays.asList(source.getItems()));
        if (model.isSettled())
            children.addAll((List) model.getValue());
        return children.toArray();
    }

    public final String getDescription() {
        return ("Combined Table:" + source);
    }

    public final String toString() {
        return model.toString();
    }

    /**
     * For satisfied columns, a cell left at its loaded value takes the incoming value from incomingRows;
     * an edited cell keeps the local edit. Example: loaded 5, current 5, incoming 8 gives 8;
     * loaded 5, current 6 gives 6.
     */
    public final ArrayList createSetList(List incomingRows) {
        ArrayList merged = new ArrayList();
        List currentRows = (List) model.getValue();
        for (int i = 0; i < currentRows.size(); i++) {
            RowValues row = (RowValues) currentRows.get(i);
            ValueRow values = new ValueRow();
            Checkable columns[];
            int j = (columns = row.getColumns()).length;
            for (int k = 0; k < j; k++) {
                Checkable column = columns[k];
                Object current = row.getValue2(column);
                // A row past the end of the cached or incoming list counts as null there, which
                // keeps the current value.
                Object loaded = i >= cachedRows.size() ? null : ((RowValues) cachedRows.get(i)).getValue2(column);
                Object incoming = i >= incomingRows.size() ? null : ((RowValues) incomingRows.get(i)).getValue2(column);
                if (column == null) {
                    System.out.println("CombinedTable::createSetList key null");
                }
                if (column.isSatisfied()) {
                    // A null in any of the three also keeps current. Example: loaded null, current
                    // 5, incoming 8 gives 5.
                    if (loaded != null && incoming != null && current != null && current.equals(loaded))
                        values.setValue(column, incoming);
                    else
                        values.setValue(column, current);
                } else {
                    // Columns that are not satisfied always keep the local value.
                    values.setValue(column, current);
                }
            }

            merged.add(new RowValues(values));
        }

        return merged;
    }

    /**
     * Builds the proxy for tableType. The provider is wrapped in a DelegatingTableView when it is
     * a Marker and in a DelegatingTable otherwise, and the result comes from
     * TableProxy.getOrCreate for the new table and type.
     */
    public static TableColumns create(Class tableType, RowProvider provider) {
        TableColumns fntable = TableProxy.createProxy(tableType);
        CombinedTable table;
        if (provider instanceof Marker)
            table = new CombinedTable(new DelegatingTableView(provider, fntable, tableType));
        else
            table = new CombinedTable(new DelegatingTable(provider, fntable, tableType));
        return TableProxy.getOrCreate((Table) table, tableType);
    }

    /**
     * Clears the edit flag so the next reload can load again; whatever value is passed, the result
     * is false.
     */
    static boolean clearChanged(CombinedTable table, boolean value) {
        table.changed = false;
        return false;
    }

    // Reloads the rows from the source unless local edits are pending
    static void reload(CombinedTable table) {
        // An unobserved model is emptied instead, and a Marker source also has its model
        // invalidated and its status cleared first.
        if (table.model.isObserved()) {
            if (!table.changed) {
                List list;
                MessageProvider errors;
                // A TypedTable hands over rows and errors together as a Pair, the rows in _x and
                // the errors in _y; any other source gives no errors.
                if (table.source instanceof TypedTable) {
                    TypedTable typed;
                    Pair data;
                    list = (List) (data = (typed = (TypedTable) table.source).getTypedData())._x;
                    errors = (MessageProvider) data._y;
                } else {
                    list = table.source.getRows2();
                    errors = null;
                }
                // A null list from the source empties both the cache and the model.
                if (list != null) {
                    // Two copies are made: cachedRows keeps the loaded snapshot, and the model
                    // gets its own list for edits to change.
                    table.cachedRows = new ArrayList(list);
                    table.model.update(new ArrayList(table.cachedRows), errors);
                    return;
                }
                table.cachedRows = new ArrayList();
                table.model.clearValue();
            }
        } else {
            if (table.source instanceof Marker) {
                table.model.invalidate();
                table.model.getStatus().clear();
            }
            table.model.clearValue();
        }
    }
}
