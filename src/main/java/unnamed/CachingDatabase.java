/*
 * Wraps another PublisherDatabase, handles protected requests itself and passes every other call
 * straight to the wrapped source. Instances come from create, which keeps one wrapper per source
 * in a static WeakHashMap of soft references, so repeated calls reuse it until it is reclaimed.
 * Protected scalars and tables are assembled from SwitchableOperand, OperationNode and
 * MultiplyOperation pieces that share this instance's SlotProtectionManager and its _tables and
 * _scalars maps. The static helpers apply the same protected-versus-plain split to a Scope instead
 * of a database.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import portal.publishers.Checkable;
import portal.publishers.ColumnPredicate;
import portal.publishers.ExtendedRows;
import portal.publishers.MultiplyOperation;
import portal.publishers.NamedColumn;
import portal.publishers.NumberToRowConverter;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.RowSource2;
import portal.publishers.StrategyScalar;
import portal.publishers.SwitchableOperand;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public final class CachingDatabase implements PublisherDatabase
{
    /**
     * Receives every unprotected request, and all registration, commit and context calls,
     * unchanged.
     */
    final PublisherDatabase _source;
    /**
     * Protection manager for a Scope over the source; it is passed to every protected operand and
     * operation node built here.
     */
    final SlotProtectionManager _protectionInfo;
    /**
     * Keyed by TableQuery; the join paths store their rows here, and getMergeTable hands it to
     * SwitchableOperand.
     */
    private final Map _tables;
    private final Map _immediate;
    /**
     * Handed to SwitchableOperand.createForKey on every protected scalar request.
     */
    private final Map _scalars;
    /**
     * Weak keys and soft values let the garbage collector reclaim entries; create builds a new
     * wrapper when the reference has been cleared.
     */
    private static WeakHashMap _cache;
    private static final boolean assertionsOff;
    
    /**
     * Returns the wrapper already recorded for this source while it is still alive, otherwise
     * builds and records a new one.
     */
    public static CachingDatabase create(final PublisherDatabase publisherDatabase) {
        SoftReference reference;
        CachingDatabase cached;
        // Two checks are needed: the map may lack an entry, or hold a reference whose wrapper has
        // already been reclaimed.
        if ((reference = (SoftReference)CachingDatabase._cache.get(publisherDatabase)) != null && (cached = (CachingDatabase)reference.get()) != null) {
            return cached;
        }
        final CachingDatabase database = new CachingDatabase(publisherDatabase);
        CachingDatabase._cache.put(publisherDatabase, new SoftReference(database));
        return database;
    }
    
    /**
     * Private, so instances come only from create; the protection manager is looked up for a Scope
     * built from the source.
     */
    private CachingDatabase(final PublisherDatabase source) {
        this._tables = new HashMap();
        this._immediate = new HashMap();
        this._scalars = new HashMap();
        this._source = source;
        this._protectionInfo = SlotProtectionManager.getInstance(new Scope(source));
    }
    
    /**
     * Correction messages are discarded by this wrapper.
     */
    @Override
    public final void addCorrectionMessage(final String message, final String description, final String recommendedSolution) {
    }
    
    @Override
    public final ValueCheck getImmediateScalar(final ValueKey2 valueKey2, final Object o) {
        // Protected keys have no immediate form here and fail with UnsupportedOperationException;
        // all other keys go to the source.
        if (SwitchableOperand.isProtected(valueKey2)) {
            throw new UnsupportedOperationException(" cannot get immediate scalar for merge");
        }
        return this._source.getImmediateScalar(valueKey2, o);
    }
    
    @Override
    public final ColumnPredicate getImmediateTable(final TableQuery tableDescriptor) {
        // Checked only when assertions are enabled: immediate tables must come from a context that
        // is neither ring nor protection.
        if (!CachingDatabase.assertionsOff && tableDescriptor.getContextId().isRingOrProtection()) {
            throw new AssertionError();
        }
        return this._source.getImmediateTable(tableDescriptor);
    }
    
    @Override
    public final ValueCell getMemoryScalar(final ValueKey valueKey) {
        return this._source.getMemoryScalar(valueKey);
    }
    
    @Override
    public final PublisherDatabase getRadioDatabase() {
        return this._source.getRadioDatabase();
    }
    
    @Override
    public final ValueCell getScalar(final ValueKey2 valueKey2) {
        // Protected keys get a switchable operand built from the protection manager and the
        // _scalars map; unprotected keys are served by the source.
        if (SwitchableOperand.isProtected(valueKey2)) {
            return SwitchableOperand.createForKey(this._protectionInfo, valueKey2, this, this._scalars);
        }
        return this._source.getScalar(valueKey2);
    }
    
    @Override
    public final ValueCell getScalar(final AdTree adTree, final ObjectDef objectDef) {
        // Here protection is decided by the tree's ad, and a default ValueKey2 built from the tree
        // and object definition takes the same protected path as the key overload.
        if (adTree.getAd().isProtection()) {
            return SwitchableOperand.createForKey(this._protectionInfo, ValueKey2.createDefault(adTree, objectDef), this, this._scalars);
        }
        return this._source.getScalar(adTree, objectDef);
    }
    
    @Override
    public final ValueCell getScalar(final AdTree adTree, final ObjectDef objectDef, final EnumRegistry rowMapping) {
        // Resolves the scalar through the two-argument overload, so protection routing still
        // applies, then wraps it to convert numbers through the given enum registry.
        return new PublishedEncodedScalar(this.getScalar(adTree, objectDef), new NumberToRowConverter(rowMapping));
    }
    
    @Override
    public final ExtendedRows getTable(final TableQuery tableDescriptor) {
        // A null selector sends protected queries to the merge table.
        return this.getTable(tableDescriptor, null);
    }
    
    @Override
    public final ExtendedRows getTable(final TableQuery tableDescriptor, final ValueCell valueCell) {
        // Four outcomes: unprotected queries go to the source; protected ones without a selector
        // become merge tables; with a selector, join queries are built inline and recorded in
        // _tables, while other queries become append tables over a cached wrapper of the selector.
        if (SwitchableOperand.isProtected(tableDescriptor)) {
            if (valueCell != null) {
                if (tableDescriptor.isJoin()) {
                    final CachingDatabase cachingDatabase = this;
                    final TableQuery tableDescriptor2 = tableDescriptor;
                    final ValueCell valueCell2 = valueCell;
                    if (!CachingDatabase.assertionsOff && !tableDescriptor2.isJoin()) {
                        throw new AssertionError();
                    }
                    final ContextId contextId = tableDescriptor2.getContextId();
                    // A fresh flag column is created for each build and handed to the operation
                    // together with the selector.
                    final NamedColumn flagColumn = new NamedColumn(false);
                    final OperationNode node = new OperationNode(new ProtectionSimpleOperation(cachingDatabase, contextId, tableDescriptor2, valueCell2, flagColumn), cachingDatabase._protectionInfo, valueCell2);
                    final List list = new ArrayList();
                    // Column order is the instance column first, then each object definition of
                    // the query in iteration order.
                    list.add(Table.INSTANCE_COLUMN);
                    for (final ObjectDef e : tableDescriptor2.getObjectDefs()) {
                        list.add(e);
                    }
                    final ExtendedRows rows = MultiplyOperation.create(RowSource2.create(new StrategyScalar(node), (Checkable[])list.toArray(new Checkable[0])), cachingDatabase._source);
                    // The rows returned are whatever CollectionUtils.putIfAbsent yields for this
                    // descriptor in _tables.
                    return (ExtendedRows)CollectionUtils.putIfAbsent(cachingDatabase._tables, tableDescriptor2, rows);
                }
                return this.getAppendTable(tableDescriptor, PublisherHelpers.cached(valueCell));
            }
            else {
                return this.getMergeTable(tableDescriptor);
            }
        }
        else {
            return this._source.getTable(tableDescriptor);
        }
    }
    
    @Override
    public final ValueCell getDropableTable(final TableQuery tableDescriptor) {
        // Protected queries get a wrapper that pairs a DropableTableFactory2 with a list cell
        // computed by a ListCollectionOperation under the protection manager; other queries come
        // from the source.
        if (SwitchableOperand.isProtected(tableDescriptor)) {
            final ContextId contextId = tableDescriptor.getContextId();
            final ValueCell listCell = OperationNode.of(new ListCollectionOperation(this, contextId, tableDescriptor), this._protectionInfo);
            return new ItemPublisherWrapper(new DropableTableFactory2(this, tableDescriptor), listCell);
        }
        return this._source.getDropableTable(tableDescriptor);
    }
    
    /**
     * Builds a TreeUpdater for a scope narrowed to the query's context, using the protection
     * manager of the database-wide scope and a TableLookup2 over the query.
     */
    public static Refreshable5 getRequestableObject(final PublisherDatabase publisherDatabase, final TableQuery tableDescriptor) {
        return TreeUpdater.create(new Scope(publisherDatabase, tableDescriptor.getContextId()), SlotProtectionManager.getInstance(new Scope(publisherDatabase)), new TableLookup2(tableDescriptor));
    }
    
    private ExtendedRows getMergeTable(final TableQuery tableDescriptor) {
        return SwitchableOperand.createForDefinition(this._protectionInfo, tableDescriptor, this, this._tables);
    }
    
    private ExtendedRows getAppendTable(final TableQuery tableDescriptor, final ValueCell valueCell) {
        // Reached only by non-join queries when assertions are enabled; unlike the join path, the
        // rows are returned without being recorded in _tables.
        if (!CachingDatabase.assertionsOff && tableDescriptor.isJoin()) {
            throw new AssertionError();
        }
        final ContextId contextId = tableDescriptor.getContextId();
        final NamedColumn flagColumn = new NamedColumn(false);
        final OperationNode node = new OperationNode(new ProtectionTableOperation(this, contextId, tableDescriptor, valueCell, flagColumn), this._protectionInfo, valueCell);
        final List list = new ArrayList();
        list.add(Table.INSTANCE_COLUMN);
        for (final ObjectDef e : tableDescriptor.getObjectDefs()) {
            list.add(e);
        }
        // MultiplyOperation combines the row source driven by the operation node with the wrapped
        // source database.
        return MultiplyOperation.create(RowSource2.create(new StrategyScalar(node), (Checkable[])list.toArray(new Checkable[0])), this._source);
    }
    
    /**
     * Join counterpart of getAppendTable, called from getJoinTable; it uses the selector as given
     * and records the result in _tables through CollectionUtils.putIfAbsent.
     */
    @SuppressWarnings("unused")
	private ExtendedRows getAppendPrimaryTable(final TableQuery tableDescriptor, final ValueCell valueCell) {
        if (!CachingDatabase.assertionsOff && !tableDescriptor.isJoin()) {
            throw new AssertionError();
        }
        final ContextId contextId = tableDescriptor.getContextId();
        final NamedColumn flagColumn = new NamedColumn(false);
        final OperationNode node = new OperationNode(new ProtectionSimpleOperation(this, contextId, tableDescriptor, valueCell, flagColumn), this._protectionInfo, valueCell);
        final List list = new ArrayList();
        list.add(Table.INSTANCE_COLUMN);
        for (final ObjectDef e : tableDescriptor.getObjectDefs()) {
            list.add(e);
        }
        final ExtendedRows rows = MultiplyOperation.create(RowSource2.create(new StrategyScalar(node), (Checkable[])list.toArray(new Checkable[0])), this._source);
        return (ExtendedRows)CollectionUtils.putIfAbsent(this._tables, tableDescriptor, rows);
    }
    
    @Override
    public final Object register(final ScopedKey scopedKey, final Object o) {
        return this._source.register(scopedKey, o);
    }
    
    @Override
    public final Object getRegistered(final ScopedKey scopedKey) {
        return this._source.getRegistered(scopedKey);
    }
    
    public static ValueCell mergeCapablityMaps(final Scope scope, final PublisherSource publisherSource, final BinaryReducer binaryReducer) {
        // Wraps the reducer in a MapMergeOperation and reuses the generic capability path.
        return getCapablityScalar(scope, publisherSource, new MapMergeOperation(binaryReducer));
    }
    
    public static ValueCell getCapablityScalar(final Scope scope, final ObjectDef objectDef, final BinaryReducer binaryReducer) {
        // Adapts an object definition to a PublisherSource through KeyedLookup.
        return getCapablityScalar(scope, new KeyedLookup(objectDef), binaryReducer);
    }
    
    public static ValueCell getCapablityScalar(final Scope scope, final PublisherSource publisherSource, final BinaryReducer binaryReducer) {
        // Ring and protection frameworks merge values through a PairMergeOperation evaluated under
        // the scope's protection manager; any other framework gets the source's own publisher.
        if (scope.getFramework().isRingOrProtection()) {
            final SlotProtectionManager instance = SlotProtectionManager.getInstance(scope);
            final ValueCell merged = OperationNode.of(new PairMergeOperation(instance, scope, publisherSource, binaryReducer), instance);
            return new StrategyScalar(merged);
        }
        return publisherSource.createPublisher(scope);
    }
    
    public static ValueCell getScalar(final Scope scope, final PublisherSource publisherSource) {
        final SlotProtectionManager instance = SlotProtectionManager.getInstance(scope);
        // Unlike the capability path, only protection frameworks are switched here; ring
        // frameworks get the plain publisher.
        if (scope.getFramework().isProtection()) {
            return SwitchableOperand.createForScope(instance, scope, publisherSource);
        }
        return publisherSource.createPublisher(scope);
    }
    
    public static Table getTable(final Scope scope, final PublisherFactory4 publisherFactory4) {
        final SlotProtectionManager instance = SlotProtectionManager.getInstance(scope);
        if (scope.getFramework().isProtection()) {
            // The factory is invoked here only to learn the column layout, while the rows come
            // from a switchable operand over a WrappedLookup of the same factory.
            return RowSource2.create(SwitchableOperand.createForScope(instance, scope, new WrappedLookup(publisherFactory4)), publisherFactory4.create(scope).getColumns());
        }
        return publisherFactory4.create(scope);
    }
    
    /**
     * Dropping values is a no-op for this wrapper.
     */
    @Override
    public final void dropValues(final ContextId contextId) {
    }
    
    public static Table createPrimaryTable(final Scope scope, final FkResolver2 fkResolver2) {
        // Passes true where createSecondaryTable passes false; otherwise the two builders are
        // identical.
        return new PublisherWrapper(true, scope, fkResolver2);
    }
    
    public static Table createSecondaryTable(final Scope scope, final FkResolver2 fkResolver2) {
        return new PublisherWrapper(false, scope, fkResolver2);
    }
    
    /**
     * Like getTable, but the selector is passed through uncached.
     */
    public final ExtendedRows getJoinTable(final TableQuery tableDescriptor, final ValueCell valueCell) {
        if (SwitchableOperand.isProtected(tableDescriptor)) {
            if (valueCell != null) {
                if (tableDescriptor.isJoin()) {
                    return this.getAppendPrimaryTable(tableDescriptor, valueCell);
                }
                return this.getAppendTable(tableDescriptor, valueCell);
            }
            return this.getMergeTable(tableDescriptor);
        }
        else {
            return this._source.getTable(tableDescriptor);
        }
    }
    
    public final PublisherDatabase getInstance(final Class clazz) {
        // Matches the exact class only; requests for any other class are answered by the source.
        if (clazz.equals(this.getClass())) {
            return this;
        }
        return this._source.getInstance(clazz);
    }
    
    @Override
    public final ChartPublisherSet getCommiter(final Factory factory, final ContextId contextId, final int n) {
        // Commit, context-dropping, radio-value and write-required calls are passed to the source
        // unchanged.
        return this._source.getCommiter(factory, contextId, n);
    }
    
    @Override
    public final void dropContexts(final Collection collection, final ObjectFilter objectFilter) {
        this._source.dropContexts(collection, objectFilter);
    }
    
    @Override
    public final void setRadioValues(final Collection collection, final ObjectFilter objectFilter) {
        this._source.setRadioValues(collection, objectFilter);
    }
    
    @Override
    public final ValueCell getWriteRequired() {
        return this._source.getWriteRequired();
    }
    
    static {
        // Computed once at class load, so each assertion check reads a static flag.
        assertionsOff = !CachingDatabase.class.desiredAssertionStatus();
        CachingDatabase._cache = new WeakHashMap();
    }
}
