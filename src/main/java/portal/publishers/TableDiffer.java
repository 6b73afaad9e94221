/*
 * Turns the edits in a row store into a list of change operations. Old row values are keyed by
 * instance id: pending rows come first, and existing rows then overwrite them with their current
 * values. New row values are keyed by the instance the factory builds from them. Ids missing from
 * the new rows become deletes, changed rows become a delete followed by a create, and new ids
 * become creates. setRowSet must be called before readRecords.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ObjectIdentifier2;
import unnamed.Pair;
import unnamed.QueryOptions;
import unnamed.RecordRequest;
import unnamed.ValueKey2;

public final class TableDiffer implements RecordSource {
    TableRowSet store;
    /**
     * Counted up by each change the radio commits.
     */
    int position = 0;
    /**
     * Supplies the instances that key the new rows, the delete and create keys, and the payloads
     * of the operations.
     */
    final ValueKeyPair factory;

    public TableDiffer(ValueKeyPair factory) {
        this.factory = factory;
    }

    /**
     * The indexing order matters: a current value written by indexRows replaces a pending entry
     * for the same id from indexOld.
     */
    public final List readRecords(RecordRequest query) {
        HashMap oldRows = new HashMap();
        HashMap newRows = new HashMap();
        this.indexOld(query, oldRows);
        this.indexRows(query, oldRows, newRows);

        List changes;
        return (changes = this.collectChanges(query, oldRows, newRows));
    }

    private List collectChanges(RecordRequest query, Map oldRows, Map newRows) {
        ArrayList changes = new ArrayList();

        // Deletes and replacements are added first and pure creates last. Within each group the
        // order follows HashMap iteration and is not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) oldRows.entrySet()) {
            ObjectIdentifier2 id = (ObjectIdentifier2) entry.getKey();
            RowValues current;
            if ((current = (RowValues) newRows.get(id)) == null) {
                changes.add(newOperation(makeDeleterKey(id, query), this.deleteAction()));
            } else if (!current.equals(entry.getValue())) {
                // A change in value becomes a delete followed by a create under the same id. For
                // example, old {X: a} and new {X: b} give delete X, then create X with b.
                changes.add(newOperation(makeDeleterKey(id, query), this.deleteAction()));
                changes.add(newOperation(makeCreateKey(id, query), this.createAction(current)));
            }
        }

        // Keys found only among the new rows become creates. For example, old {X: a} and new {Y:
        // b} give delete X and create Y.
        for (Map.Entry entry : (Set<Map.Entry>) newRows.entrySet()) {
            ObjectIdentifier2 id = (ObjectIdentifier2) entry.getKey();
            if (!oldRows.containsKey(id)) {
                changes.add(newOperation(makeCreateKey(id, query), this.createAction((ColumnValueGetter) entry.getValue())));
            }
        }

        return changes;
    }

    private static Pair newOperation(QueryOptions key, RadioValue action) {
        return new Pair(key, action);
    }

    /**
     * Every row in the store is visited. Rows without an instance id only add a new entry, while
     * rows that have one add both an old entry and a new entry.
     */
    private void indexRows(RecordRequest query, Map oldRows, Map newRows) {
        for (int row = 0; row < this.store.rowCount(); ++row) {
            ObjectIdentifier2 id = (ObjectIdentifier2) this.store.getValue(row, RadioPublishedTable.INSTANCE_COLUMN);
            // The request validates each id before it is used, including a null one.
            query.validate(id);
            if (id == null) {
                ValueRow values = new ValueRow();
                syviza.definition.ObjectDef[] defs;
                int count = (defs = query.getObjectDefs()).length;

                for (int i = 0; i < count; ++i) {
                    syviza.definition.ObjectDef def = defs[i];
                    values.setValue(def, this.store.getValue(row, def));
                }

                // New rows are keyed by the factory's instance, not by a store id, so they can
                // only show up as creates.
                newRows.put(this.factory.getInstance(values), new RowValues(values));
            } else {
                ValueRow currentValues = new ValueRow();
                ValueRow values = new ValueRow();
                syviza.definition.ObjectDef[] defs;
                int count = (defs = query.getObjectDefs()).length;

                for (int i = 0; i < count; ++i) {
                    syviza.definition.ObjectDef def = defs[i];
                    // Old values are the store's current values and new values are its edited
                    // values, both taken over the request's object definitions.
                    currentValues.setValue(def, this.store.getCurrentValue(row, def));
                    values.setValue(def, this.store.getValue(row, def));
                }

                oldRows.put(id, new RowValues(currentValues));
                // The new key is the factory's instance, not id. When the two differ, the row
                // shows up as a delete of id and a create of the new key.
                newRows.put(this.factory.getInstance(values), new RowValues(values));
            }
        }

    }

    /**
     * Records the pending values of rows that had an instance id before the edit. Rows without an
     * old id are skipped.
     */
    private void indexOld(RecordRequest query, Map oldRows) {
        for (int row = 0; row < this.store.pendingCount(); ++row) {
            ObjectIdentifier2 id;
            if ((id = (ObjectIdentifier2) this.store.getOldValue(row, RadioPublishedTable.INSTANCE_COLUMN)) != null) {
                ValueRow values = new ValueRow();
                syviza.definition.ObjectDef[] defs;
                int count = (defs = query.getObjectDefs()).length;

                for (int i = 0; i < count; ++i) {
                    syviza.definition.ObjectDef def = defs[i];
                    values.setValue(def, this.store.getPendingValue(row, def));
                }

                oldRows.put(id, new RowValues(values));
            }
        }

    }

    /**
     * Each change gets its own observer, which carries a fresh delete object from the factory.
     */
    private RadioValue deleteAction() {
        CountedObserver observer;
        (observer = new CountedObserver(this, new NoopCallback())).setPayload(this.factory.createDeleteObject());
        return observer;
    }

    /**
     * The payload is built from the new row's values.
     */
    private RadioValue createAction(ColumnValueGetter values) {
        CountedObserver observer;
        (observer = new CountedObserver(this, new NoopCallback())).setPayload(this.factory.createCreateObject(values));
        return observer;
    }

    /**
     * The key is made from the request's context, the factory's deleter key and the row's id.
     */
    private QueryOptions makeDeleterKey(ObjectIdentifier2 id, RecordRequest query) {
        return ValueKey2.createKeyOnly(query.getContext(), this.factory.createDeleterKey(), id);
    }

    private QueryOptions makeCreateKey(ObjectIdentifier2 id, RecordRequest query) {
        return ValueKey2.createKeyOnly(query.getContext(), this.factory.createCreateKey(), id);
    }

    /**
     * Sets the store read by readRecords; it must be called before
     * reading.
     */
    public final void setRowSet(TableRowSet store) {
        this.store = store;
    }
}
