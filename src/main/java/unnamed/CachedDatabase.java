package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ColumnPredicate;
import portal.publishers.ExtendedRows;
import portal.publishers.MultiplyOperation;
import portal.publishers.OperationNode;
import portal.publishers.RowSource2;
import portal.publishers.Stateful;
import portal.publishers.StrategyScalar;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;
import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;

/**
 * A publisher database for a protected pair of contexts that reads the values of the protection
 * context from whichever member context the context cell names: its publishers switch over when
 * the cell changes. Values of other contexts come straight from the source database.
 */
public final class CachedDatabase implements PublisherDatabase {
    /** The database the values are read from. */
    final PublisherDatabase _source;
    /** The protection context whose values are redirected. */
    private final ContextId _protection;
    /** Holds the member context that stands for the protection context. */
    final ValueCell _context;

    private static final ResultFactory KEY = new ResultFactory();

    public CachedDatabase(PublisherDatabase source, ContextId protection, ValueCell context) {
        this._source = source;
        this._protection = protection;
        this._context = context;
    }

    /**
     * The database of the protection context that follows the context cell; one is kept for each
     * protection context and cell of a source.
     */
    public static CachedDatabase create(PublisherDatabase source, ContextId protection, ValueCell context) {
        ScopedKey key = new ScopedKey(protection, false, KEY, new Object[] { context });
        CachedDatabase registered = (CachedDatabase) source.getRegistered(key);
        if (registered != null) {
            return registered;
        }
        CachedDatabase database = (CachedDatabase) new SourceFactory(source, protection, context).create(null);
        source.register(key, database);
        return database;
    }

    /** The protection context whose values are redirected. */
    public final ContextId getContext() {
        return this._protection;
    }

    /** The cell of the member context that stands for the protection context. */
    public final ValueCell getSelector() {
        return this._context;
    }

    private boolean isRedirected(ContextId owner) {
        return this._protection.equals(owner);
    }

    /** A scalar that reads the publisher the resolver gives for the current member context. */
    private ValueCell follow(ContextValueResolver resolver) {
        return new StrategyScalar(new OperationNode(new ContextPublisherOperation(this, resolver),
                new Stateful[] { this._context }));
    }

    /** A table with the rows the resolver gives for the current member context. */
    private ExtendedRows followTable(TableQuery query, ContextValueResolver resolver) {
        List columns = new ArrayList();
        columns.add(Table.INSTANCE_COLUMN);
        ObjectDef[] definitions = query.getObjectDefs();
        for (int i = 0; i < definitions.length; i++) {
            columns.add(definitions[i]);
        }
        return MultiplyOperation.create(RowSource2.create(follow(resolver),
                (Checkable[]) columns.toArray(new Checkable[0])), this._source);
    }

    public final ValueCell getScalar(ValueKey2 key) {
        if (!isRedirected(key.getFramework())) {
            return this._source.getScalar(key);
        }
        return follow(new ScalarLookup(this, key));
    }

    public final ValueCell getScalar(AdTree path, ObjectDef name) {
        if (!isRedirected(path.getAd())) {
            return this._source.getScalar(path, name);
        }
        return getScalar(ValueKey2.createFromContext(path, name));
    }

    public final ValueCell getScalar(AdTree path, ObjectDef name, EnumRegistry items) {
        if (!isRedirected(path.getAd())) {
            return this._source.getScalar(path, name, items);
        }
        return follow(new ScalarQuery(this, name, items));
    }

    public final ExtendedRows getTable(TableQuery query) {
        if (!isRedirected(query.getContextId())) {
            return this._source.getTable(query);
        }
        return followTable(query, new SimpleTableLookup(this, query));
    }

    public final ExtendedRows getTable(TableQuery query, ValueCell keyColumn) {
        if (!isRedirected(query.getContextId())) {
            return this._source.getTable(query, keyColumn);
        }
        return followTable(query, new TableLookup(this, query, keyColumn));
    }

    public final ExtendedRows getJoinTable(TableQuery query, ValueCell selection) {
        if (!isRedirected(query.getContextId())) {
            return this._source.getJoinTable(query, selection);
        }
        return followTable(query, new JoinTableLookup(this, query, selection));
    }

    public final ValueCell getDropableTable(TableQuery query) {
        if (!isRedirected(query.getContextId())) {
            return this._source.getDropableTable(query);
        }
        return new ItemPublisherWrapper(new DropableTableFactory(this, query), this._context);
    }

    public final ValueCheck getImmediateScalar(ValueKey2 key, Object value) {
        if (!isRedirected(key.getFramework())) {
            return this._source.getImmediateScalar(key, value);
        }
        return new DelegatingPublisher(this, this._context, new ImmediateScalarFactory(this, key, value));
    }

    public final ColumnPredicate getImmediateTable(TableQuery query) {
        if (!isRedirected(query.getContextId())) {
            return this._source.getImmediateTable(query);
        }
        return new ColumnDelegate(query, this._source, this._context);
    }

    public final ValueCell getMemoryScalar(ValueKey key) {
        if (!isRedirected(key.getKey())) {
            return this._source.getMemoryScalar(key);
        }
        return follow(new KeyedScalarReader(this, key));
    }

    public final void addCorrectionMessage(String message, String description, String recommendedSolution) {
        this._source.addCorrectionMessage(message, description, recommendedSolution);
    }

    public final Object register(ScopedKey key, Object value) {
        return this._source.register(key, value);
    }

    public final Object getRegistered(ScopedKey key) {
        return this._source.getRegistered(key);
    }

    public final PublisherDatabase getRadioDatabase() {
        return this._source.getRadioDatabase();
    }

    public final void dropValues(ContextId slot) {
        this._source.dropValues(slot);
    }

    /** This database for its own class; any other is looked up along the source chain. */
    public final PublisherDatabase getInstance(Class type) {
        if (type.equals(getClass())) {
            return this;
        }
        return this._source.getInstance(type);
    }

    public final ChartPublisherSet getCommiter(Factory factory, ContextId context, int index) {
        return this._source.getCommiter(factory, context, index);
    }

    public final void dropContexts(Collection contexts, ObjectFilter filter) {
        this._source.dropContexts(contexts, filter);
    }

    public final void setRadioValues(Collection values, ObjectFilter filter) {
        this._source.setRadioValues(values, filter);
    }

    public final ValueCell getWriteRequired() {
        return this._source.getWriteRequired();
    }
}
