package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.ColumnPredicate;
import portal.publishers.CompositePublisher2;
import portal.publishers.DeferredTableView;
import portal.publishers.EditableField;
import portal.publishers.ExtendedRows;
import portal.publishers.NumberToRowConverter;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.RadioPublishedTable;
import portal.publishers.TableDiffer;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;
import portal.publishers.ValueKeyPair;
import portal.publishers.ValuePublisher2;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * The database of the terminal's own values, at the root of the database chain: a scalar is an
 * EditableField and a table a RadioPublishedTable, made once per key or query and kept. Each one
 * is handed to the read/write manager, which reads it from the terminal and writes its pending
 * change back; the manager's status tells whether a write is required.
 */
public final class RadioDatabaseImpl implements PublisherDatabase {
    private final ContextProvider _provider;
    private final ItemManager _manager;
    /** The database the correction messages are reported to, or null. */
    private final PublisherDatabase _delegate;
    private final Map _scalars = new HashMap();
    private final Map _tables = new HashMap();
    private final Map _memory = new HashMap();
    private final Map _registered = new HashMap();

    public RadioDatabaseImpl(ContextProvider provider, ItemManager manager, PublisherDatabase delegate) {
        this._provider = provider;
        this._manager = manager;
        this._delegate = delegate;
    }

    public final ValueCell getScalar(ValueKey2 key) {
        EditableField field = (EditableField) this._scalars.get(key);
        if (field == null) {
            field = new EditableField(key, this._provider.getStatus(), this._provider);
            this._scalars.put(key, field);
            this._manager.addItem(field);
        }
        return field;
    }

    public final ValueCell getScalar(AdTree path, ObjectDef name) {
        return getScalar(ValueKey2.createDefault(path, name));
    }

    public final ValueCell getScalar(AdTree path, ObjectDef name, EnumRegistry items) {
        return new PublishedEncodedScalar(getScalar(path, name), new NumberToRowConverter(items));
    }

    public final ExtendedRows getTable(TableQuery path) {
        RadioPublishedTable table = (RadioPublishedTable) this._tables.get(path);
        if (table == null) {
            TableSpec spec = TableSpec.create(path.getContextId(), path.getObjectDefs(), path.getLimit(), false, false);
            // A query that names how the terminal creates and deletes its rows reads a table whose
            // rows can be added and removed (up to its limit) and are written as such.
            table = path.getSelection() instanceof ValueKeyPair
                    ? new BundleView(spec, this._provider.getPolicy(), this._provider.getStatus(), new TableDiffer((ValueKeyPair) path.getSelection()))
                    : new RadioPublishedTable(spec, this._provider.getPolicy(), this._provider.getStatus());
            this._tables.put(path, table);
            this._manager.addItem(table);
        }
        return table;
    }

    /**
     * The terminal's tables are not keyed by a selection here: the databases above this one key
     * and join them, and pass other queries down as plain tables.
     */
    public final ExtendedRows getTable(TableQuery path, ValueCell keyColumn) {
        return getTable(path);
    }

    public final ExtendedRows getJoinTable(TableQuery path, ValueCell tree) {
        return getTable(path);
    }

    /** A cell holding the table of the query. */
    public final ValueCell getDropableTable(TableQuery path) {
        return new CompositePublisher2(getTable(path));
    }

    /** A value that is only written: it holds the given value, and a write goes to the terminal. */
    public final ValueCheck getImmediateScalar(ValueKey2 targetKey, Object targetValue) {
        return new ValuePublisher2(targetKey, this._provider, targetValue);
    }

    /** A table that is only written: each write is sent to the terminal for the query's context. */
    public final ColumnPredicate getImmediateTable(TableQuery path) {
        return new DeferredTableView(path, this._provider);
    }

    /** A value kept in memory, one per key, starting with the key's value. */
    public final ValueCell getMemoryScalar(ValueKey target) {
        ValueCell cell = (ValueCell) this._memory.get(target);
        if (cell == null) {
            // A null start value (ReportPresenter's selected action, an unnamed account) leaves it empty.
            cell = new CompositePublisher2();
            ((CompositePublisher2) cell).setValueOrClear(target.getValue());
            this._memory.put(target, cell);
        }
        return cell;
    }

    public final void addCorrectionMessage(String message, String description, String recommendedSolution) {
        if (this._delegate != null) {
            this._delegate.addCorrectionMessage(message, description, recommendedSolution);
        }
    }

    public final Object register(ScopedKey key, Object value) {
        return CollectionUtils.putIfAbsent(this._registered, key, value);
    }

    public final Object getRegistered(ScopedKey key) {
        return this._registered.get(key);
    }

    public final PublisherDatabase getRadioDatabase() {
        return this;
    }

    /** The values of the context are released and made again when next asked for. */
    public final void dropValues(ContextId slot) {
        forgetMatching(this._scalars, slot, null);
        forgetMatching(this._tables, slot, null);
        this._manager.disposeMatching(slot);
    }

    /** At the root of the chain only this class answers; there is no source to ask. */
    public final PublisherDatabase getInstance(Class zone) {
        return zone.equals(getClass()) ? this : null;
    }

    /**
     * The commit fields of the context; the factory is not needed here, as the set reads its
     * fields from this database.
     */
    public final ChartPublisherSet getCommiter(Factory factory, ContextId context, int index) {
        return new ChartPublisherSet(this, this._provider, this._manager, context, index);
    }

    public final void dropContexts(Collection dropContexts, ObjectFilter releaseContext) {
        for (Iterator iter = dropContexts.iterator(); iter.hasNext(); ) {
            ContextId context = (ContextId) iter.next();
            forgetMatching(this._scalars, context, releaseContext);
            forgetMatching(this._tables, context, releaseContext);
        }
        this._manager.disposeApplicable(new HashSet(dropContexts), releaseContext);
    }

    /** The pending values of the chosen items become their terminal values. */
    public final void setRadioValues(Collection sourceValues, ObjectFilter zoneFilter) {
        this._manager.refreshApplicable(new HashSet(sourceValues), zoneFilter);
    }

    public final ValueCell getWriteRequired() {
        return this._manager.getStatus();
    }

    /** Removes the kept items of the context (that the filter, if any, applies to). */
    private static void forgetMatching(Map items, ContextId context, ObjectFilter filter) {
        for (Iterator iter = new ArrayList(items.entrySet()).iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            ResultsView view = (ResultsView) entry.getValue();
            if (view.matchesFramework(context) && (filter == null || filter.applies(view))) {
                items.remove(entry.getKey());
            }
        }
    }
}
