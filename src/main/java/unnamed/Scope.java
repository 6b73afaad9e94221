/*
 * Binds a PublisherDatabase, an AdTree view context and a transactional flag, and turns requests
 * for cells, tables and registered objects into keys on that connection. Each accessor builds a
 * ValueKey2, TableQuery or ScopedKey from either the whole tree or its getAd() ContextId. Most
 * mark the key with the flag through withHidden or withFlag, then pass it to the connection. The
 * fields are final, so withScope, forUpdate, forRadio and the caching wrappers return new scopes.
 * The public constructors always start non-transactional.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import portal.publishers.BinaryToggle;
import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.ColumnPredicate;
import portal.publishers.ExtendedRows;
import portal.publishers.IndexedStore;
import portal.publishers.NumberToRowConverter;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.TableColumns;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;
import portal.publishers.ValueKeyPair;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public final class Scope {

    /**
     * All reads and registrations go through this connection; cached, withCaching, withJoin and
     * forRadio build scopes that swap it for a wrapping or radio database.
     */
    private final PublisherDatabase connection;

    /**
     * Some keys are built from this whole tree and others from getAd() alone; which one depends on
     * the accessor.
     */
    private final AdTree scope;

    /**
     * Passed to withHidden or withFlag on most keys and into every ScopedKey. withScope copies it,
     * so derived scopes keep it.
     */
    private final boolean transactional;

    static {
        new HashMap<>();
        new WeakHashMap<>();
    }

    public Scope(PublisherDatabase connection) {
        // With no context given, the scope starts at the terminal context.
        this(connection, ContextId.TERMINAL);
    }

    public Scope(PublisherDatabase connection, ContextId contextId) {
        this( connection,  new AdTree(contextId));
    }



    public Scope(PublisherDatabase connection, AdTree viewContext){
        this( connection,  viewContext, false);
    }


    private Scope(PublisherDatabase connection, AdTree scope, boolean transactional) {
        this.connection = connection;
        this.scope = scope;
        this.transactional = transactional;
    }

    public final ValueCell scalar(ObjectDef definition) {
        // Keys on the whole tree, whereas scalarForKey and the other getAd() variants key on the
        // context alone.
        return connection.getScalar(ValueKey2.createFromContext(this.scope, definition).withHidden(this.transactional));
    }

    public final ValueCell scalarFlagged(ObjectDef definition, boolean flag) {
        // Marks the key true even on a non-transactional scope.
        return connection.getScalar(ValueKey2.createFromContext(this.scope, definition).withHidden(true));
    }

    public final ValueCell scalarForKey(ObjectDef definition, ObjectIdentifier2 key) {
        return connection.getScalar(ValueKey2.createPrimary(this.scope.getAd(), definition, key).withHidden(this.transactional));
    }

    public final ValueCell scalarNoFilter(ObjectDef definition) {
        return connection.getScalar(ValueKey2.createFallback(this.scope, definition).withHidden(this.transactional));
    }

    public final ValueCell scalarLimited(ObjectDef definition, int index) {
        return connection.getScalar(ValueKey2.createWithIndex(this.scope.getAd(), definition, index).withHidden(this.transactional));
    }

    public final ValueCell indexedScalarForKey(ObjectDef definition, ObjectIdentifier2 key, int index) {
        return connection.getScalar(ValueKey2.createIndexed(this.scope.getAd(), definition, key, 4000).withHidden(this.transactional));
    }

    public final ValueCell contextIndexedScalarForKey(ObjectDef definition, ObjectIdentifier2 key, int index) {
        return connection.getScalar(ValueKey2.createIndexedFromContext(this.scope, definition, key, index).withHidden(this.transactional));
    }

    public final ValueCell scalarMax(ObjectDef definition, ObjectIdentifier2 key, int index) {
        return connection.getScalar(ValueKey2.createIndexedChecked(this.scope.getAd(), definition, key, 5000).withHidden(this.transactional));
    }

    public final ValueCell scalarLimit(ObjectDef definition, int index) {
        return connection.getScalar(ValueKey2.createIndexedFromContextInt(this.scope, definition, index).withHidden(this.transactional));
    }

    public final ValueCell scalarDefault(ObjectDef definition) {
        return connection.getScalar(ValueKey2.createIndexedFromContextInt(this.scope, definition, 5000).withHidden(this.transactional));
    }

    public final ValueCell scalarCopy(ObjectDef definition) {
        return connection.getScalar(ValueKey2.createZeroIndexed(this.scope, definition).withHidden(this.transactional));
    }

    public final ValueCell activeScalarFlagged(ObjectDef definition, boolean flag) {
        // As in scalarFlagged, the key is marked true whatever this scope's flag.
        return connection.getScalar(ValueKey2.createZeroActive(this.scope, definition).withHidden(true));
    }

    public final ValueCell scalarEach(ObjectDef definition) {
        return connection.getScalar(ValueKey2.createZeroInactive(this.scope, definition).withHidden(this.transactional));
    }

    public final ValueCell inactiveScalarForKey(ObjectDef definition, ObjectIdentifier2 key) {
        return connection.getScalar(ValueKey2.createInactive(this.scope, definition, key).withHidden(this.transactional));
    }

    public final ValueCell scalarAll(ObjectDef definition) {
        return connection.getScalar(ValueKey2.createDefault(this.scope, definition).withHidden(this.transactional));
    }

    public final ValueCell scalarOnce(ObjectDef definition, int index) {
        return connection.getScalar(ValueKey2.createIndexOnly(this.scope.getAd(), definition, 1).withHidden(this.transactional));
    }

    public final ValueCell scalarRange(ObjectDef definition, int start, int size) {
        return connection.getScalar(ValueKey2.createSized(this.scope, definition, 1, 500).withHidden(this.transactional));
    }

    public final ValueCheck immediateScalar(ObjectDef definition, Object value) {
        // Hands the initial value to the connection together with the key. createWritablePublisher
        // reads the cell under this same writable key.
        return connection.getImmediateScalar(ValueKey2.createWritable(this.scope.getAd(), definition).withHidden(this.transactional), value);
    }

    /**
     * An immediate scalar of an enumeration (its values are the enumeration's entries), starting
     * at the entry for the object's zero default.
     */
    public final ValueCheck immediateScalar(ObjectDef definition, EnumRegistry type) {
        // The cast makes overload resolution pick immediateScalar(ObjectDef, Object), so this call
        // never resolves back to this method.
        return immediateScalar(definition, (Object) type.lookup(0));
    }

    public final ValueCheck immediateScalarForKey(ObjectDef definition, ObjectIdentifier2 key, Object value) {
        return connection.getImmediateScalar(ValueKey2.createPlain(this.scope.getAd(), definition, key).withHidden(this.transactional), value);
    }

    public final ValueCheck plainImmediateScalar(ObjectDef definition, Object value) {
        return connection.getImmediateScalar(ValueKey2.createPlainDefault(this.scope.getAd(), definition).withHidden(this.transactional), value);
    }

    public final ValueCheck verifiedImmediateScalar(ObjectDef definition, Object value, ObjectIdentifier2 key) {
        return connection.getImmediateScalar(ValueKey2.createVerified(this.scope.getAd(), definition, key).withHidden(this.transactional), value);
    }


    public final ColumnPredicate immediateTable(ObjectDef... definitions) {
        // Builds the query from the context alone, while tableAll uses the whole tree.
        return this.connection.getImmediateTable(TableQuery.ofContext( this.scope.getAd(), definitions).withFlag(this.transactional));
    }

    public final  ValueCell scalarWithSpeed(ObjectDef definition, EnumRegistry op) {
        // Gives the tree, definition and op straight to the connection without building a key, so
        // the transactional flag plays no part.
        return this.connection.getScalar( this.scope,  definition, op);
    }

    public final  ValueCell encodedScalarWithSpeed(ObjectDef definition, EnumRegistry op, int index) {
        ValueCell scalar= this.scalarLimited( definition,  5000);
        // Wraps the cell that scalarLimited reads under index 5000 in a converter built from op.
        PublishedEncodedScalar s = new PublishedEncodedScalar(scalar, new NumberToRowConverter(op));

        return s ;
    }

    public final  ValueCell boundScalarWithSpeed(ObjectDef definition, NamedEnumBase namedEnum, EnumRegistry op) {
        // Reads the cell without a ValueKey2 and without the flag. The operator receives this
        // scope, the cell, op and the enum, and the wrapper publishes its result.
        ValueCell cell = this.connection.getScalar( this.scope,  definition);
        return new PublisherWrapper( new BoundValueOperator( this, cell, op, namedEnum));
    }


    public final IndexedStore tableFor(ObjectDef definition, int index) {
        TableQuery args = TableQuery.contextualOne(this.scope.getAd(), definition, index).withFlag(this.transactional);
        // The view keeps the definition alongside the rows it lists.
        BoundListView listView= new BoundListView(this.connection.getTable(args),definition );
        return listView ;
    }

    public final ExtendedRows tableAll( ObjectDef... defs) {
        return this.connection.getTable( TableQuery.ofScope( scope, defs).
                withFlag( transactional));
    }

    public final Table tableJoin( ValueCell cell, ObjectDef... definitions) {

        TableQuery query= TableQuery.joinScope( this.scope,  definitions);
        // tableJoin and joinTable build the same query; this one asks getTable, while joinTable
        // asks getJoinTable.
        return this.connection.getTable( query.withFlag( this.transactional),  cell);

    }

    public final Table joinTable( ValueCell cell, ObjectDef... definitions) {

        TableQuery query= TableQuery.joinScope( this.scope,  definitions);
        return this.connection.getJoinTable( query.withFlag( this.transactional), cell);
    }

    public final Table outerJoinTable( ValueCell cell, ObjectDef... definitions) {

        TableQuery query= TableQuery.outerScope( this.scope,  definitions);
        // Same call as joinTable, but with the query from outerScope.
        return this.connection.getJoinTable( query.withFlag( this.transactional), cell);


    }

    public final TableColumns columnsFor( Class type, ValueCell cell) {
        // Takes its definitions from TableProxy.getDefinitions, whereas joinedColumns filters them
        // through definitionsOf and joins via tableJoin.
        return TableProxy.getOrCreate(this.joinTable(cell, TableProxy.getDefinitions(type)), type);

    }

    public final TableColumns columnsAlt( Class type, ValueCell cell) {
        return TableProxy.getOrCreate(this.outerJoinTable(cell, TableProxy.getDefinitions(type)), type);


    }

    public final ExtendedRows outerTable( ValueCell cell, ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.outerScope(this.scope, definitions).
                withFlag(this.transactional), cell);
    }


    public final ExtendedRows leafTable( ValueCell cell, ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.leafScope(this.scope, definitions).
                withFlag(this.transactional), cell);


    }

    public final ExtendedRows filteredTable( ObjectFilter filter, ObjectDef... definitions) {
        // The filter goes into a query built from the context alone.
        ExtendedRows tref = this.connection.getTable(TableQuery.filtered(this.scope.getAd(), filter, definitions).
                withFlag(this.transactional));
        return tref ;
    }

    public final TableColumns columns( Class type) {
        // Reads through tableAll, so the query is built from the whole tree.
        ExtendedRows table = tableAll( definitionsOf(type));

        TableColumns columns= TableProxy.columnsOf(table,  type);
        return columns;
    }

    public final TableColumns columnsLimit( Class type, int limit, ValueKeyPair plain) {
        return TableProxy.columnsOf(
                this.connection.getTable(TableQuery.scopedLimit( this.scope, 100, plain, definitionsOf( type)).
                        withFlag( this.transactional)),  type);
    }

    public final TableColumns joinedColumns( Class type, ValueCell cell) {
        Table table = tableJoin( cell,  definitionsOf( type));
        return TableProxy.getOrCreate(table,  type);
    }

    public final TableColumns outerColumns( Class type, ValueCell cell) {
        ExtendedRows table= outerTable( cell,  definitionsOf( type));
        return TableProxy.columnsOf(table,  type);
    }

    // Keeps only the columns of the class that are object definitions.
    private static ObjectDef[] definitionsOf( Class type){
        // Keeps the order in which getColumnsFor yields the columns; a class with no ObjectDef
        // columns gives an empty array.
        List<ObjectDef> list = new ArrayList<ObjectDef>();
        for (final Checkable obj : TableProxy.getColumnsFor(type) ) {
            if (obj instanceof ObjectDef) {
                list.add((ObjectDef) obj);
            }
        }
        return list.toArray(new ObjectDef[0]);

    }

    public final ExtendedRows allTable( ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.allScope( this.scope, definitions).
                withFlag( this.transactional));
    }

    public final ValueCell dropableTable( ObjectDef... definitions) {
        return this.connection.getDropableTable( TableQuery.allScope( this.scope, definitions).withFlag( this.transactional));

    }

    /** True while the terminal returns rows for the definitions, as ScopeFeatures reads a mapping as served. */
    public final ValueCell rowsPresent( ObjectDef... definitions) {
        return SortedSetsToLists.fromNode( tableAll( definitions));
    }

    public final ExtendedRows pathTable( ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.pathScope( this.scope, definitions).
                withFlag( this.transactional));


    }

    public final TableColumns pathColumns( Class type) {
        return TableProxy.columnsOf(this.pathTable(definitionsOf(type)), type);

    }


    public final TableColumns allColumns( Class type) {
        return TableProxy.columnsOf(this.allTable(definitionsOf(type)), type);

    }

    public final ExtendedRows unlimitedTable( ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.contextualFlags(this.scope.getAd(),
                Integer.MAX_VALUE, false, 4000, definitions).withFlag(this.transactional));

    }

    public final ExtendedRows limitedTable( int limit, boolean flag, int size, ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.contextualFlags(this.scope.getAd(), 900, true, 1000, definitions).
                withFlag(this.transactional));

    }

    public final TableColumns headColumns( Class type) {
        ExtendedRows table= this.connection.getTable(TableQuery. headScope(this.scope, TableProxy.getDefinitions(type)).
                withFlag(this.transactional));

        return TableProxy.columnsOf(table, type);
    }

    public final  ExtendedRows tableAt( int index, ObjectDef... definitions) {
        ExtendedRows tref =this.connection.getTable(TableQuery.scopedAt(this.scope, definitions, index).
                withFlag(this.transactional));
        return tref;
    }

    public final ExtendedRows indexedTableAt( int index, int size, ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.contextualIndexed(this.scope.getAd(), size, definitions, index).
                withFlag(this.transactional));
    }

    public final Table indexedTable( int index, ObjectDef... definitions) {
       return this.connection.getTable(TableQuery.contextualIndex(this.scope.getAd(), index, definitions).
                withFlag(this.transactional));


    }

    public final ExtendedRows flaggedTable( int limit, boolean first, boolean second, ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.contextualBools(this.scope.getAd(), definitions, 5000, true, false).
                withFlag(this.transactional));

    }

    public final ValueCell memoryScalar( EmptyMarker emptyMarker, Object o) {
        // Keyed by the context, the marker and the object only; the transactional flag is not part
        // of this key.
        return this.connection.getMemoryScalar(new ValueKey(this.scope.getAd(), emptyMarker, o));
    }

    public final Scope withScope( AdTree viewContext) {
        // Keeps the connection and the flag; only the context changes.
        return new Scope(this.connection, viewContext, this.transactional);
    }

    public final Scope withFramework( ContextId contextId) {
        return withScope( new AdTree(contextId));
    }

    public final PublisherDatabase getConnection() {
        return this.connection;
    }


    public final AdTree getScope() {
        return this.scope;
    }

    public final Scope unwrapped() {
        // Only a context for which isOdu is true is replaced, by the context its getSlot()
        // returns; any other context gives back this scope.
        if (! this.scope.getAd().isOdu()) {
            return this;
        }
        return withFramework(  this.scope.getAd().getSlot());
    }

    public final Object register( Object o, ResultFactory factory) {
        // Builds its key from the same three parts as registered, registerValue and keyFor. Here
        // the value comes first and the factory second, the reverse of registerValue.
        return this.connection.register(new ScopedKey(this.scope.getAd(), this.transactional, factory), o);
    }

    public final Object registered( ResultFactory factory) {
        return this.connection.getRegistered(new ScopedKey(this.scope.getAd(), this.transactional, factory));
    }

    public final ValueCell toggledScalar( ObjectDef definition) {
        ValueCell cell = scalarAll( definition);
        return BinaryToggle.toggle(cell);
    }

    public final ValueCell scalarDirect( ObjectDef definition) {
        return scalarAll( definition);
    }

    public final BoundListView fetchTable( ObjectDef definition) {
        return  new BoundListView(this.tableAll(definition), definition
        );
    }


    public final Scope[] scopes() {
        // For a context that is neither ring nor protection, the result is a one-element array
        // holding this scope. Otherwise there is one scope per child of the tree, sharing this
        // connection and flag, and an empty array if there are no children.
        if (!this.scope.getAd().isRingOrProtection()) {
            Scope[] min = { this};
            return min;
        }
        final AdTree[] children = this.scope.getChildren();
        final Scope[] array = new Scope[children.length];
        for (int i = 0; i < children.length; ++i) {
            array[i] = withScope( children[i]);
        }
        return array;
    }

    public final String toString() {

        // Yields, for example, "scope(T false)" for a non-transactional scope whose tree prints as
        // T.
        StringBuffer result=   new StringBuffer();
        result.append("scope(");
                result.append(this.scope);
                result.append(" ");
                result.append(this.transactional);
                result.append(")");

        return String.valueOf(result);

    }

    public final Scope enclosing() {
        // Only a slot context for which isOdu is false moves, to the context findOdu returns.
        if (!this.scope.getAd().isOdu() && this.scope.getAd().isSlot()) {
            assert this.scope.getAd().isSlot();
            return withFramework(scope.getAd().findOdu());
        }
        return this;
    }

    public final Scope root() {

        // Keeps the connection and the flag.
        return withFramework( ContextId.TERMINAL);
    }

    public final Scope first() {

        // Throws ArrayIndexOutOfBoundsException when the tree has no children; second needs at
        // least two.
        return withScope(scope.getChildren()[0]);
    }

    public final Scope second() {

        return withScope(scope.getChildren()[1]);
    }

    public final Scope nextScope() {
        AdTree[] children = scope.getChildren();
        // Unlike second, falls back to this scope when children is null or has fewer than two
        // entries.
        if (children != null && children.length > 1) {
            return withScope(children[1]);
        }
        return this;
    }

    public final boolean isMultiScope() {
        return scope.getAd().isRingOrProtection();
    }


    public final Scope cached() {
        // Wraps the connection anew on every call; withCaching checks for an existing wrapper
        // first.
        return new Scope(RadioValueRadioDatabase.create(this.connection), this.scope, this.transactional);
    }

    public final Scope withCaching() {
        // Returns this scope when the connection already caches, and wraps only protection
        // contexts.
        if ( this.connection instanceof CachingDatabase) {
            return this;
        }
        return   scope.getAd().isProtection() ?
                new Scope(CachingDatabase.create(this.connection), this.scope,  this.transactional): this;

    }


    public final Scope withJoin(ValueCell cell) {

        // Only protection contexts are joined, and only once. isJoined is true for the scope
        // returned here and for any protection scope whose connection is already a CachedDatabase.
        return   this.scope.getAd().isProtection() ?
                this.connection instanceof CachedDatabase ? this :
                        new Scope(CachedDatabase.create(this.connection, this.scope.getAd(), cell), this.scope, this.transactional)


                : this;

    }

    public final boolean isJoined() {

        return this.scope.getAd().isProtection() && this.connection instanceof CachedDatabase;

    }

    /** The context this scope's values are read from: the member context a joined scope follows (withJoin), else its own. */
    public final ValueCell joinContext() {
        return isJoined() ? ((CachedDatabase) this.connection).getSelector() : portal.publishers.ConstantBinding.of(getFramework());
    }


    public final  ContextId getFramework() {
        return this.scope.getAd();

    }

    public final Table scopedTable(ObjectDef... definitions) {
        return this.connection.getTable(TableQuery.scoped(this.scope, definitions).
                withFlag(this.transactional));

    }

    public final Scope outer() {
        Scope result= unwrapped();
        // A context with a suffix loses it; any other context gets the result of unwrapped().
        return this.scope.getAd().hasSuffix() ? this.withFramework( this.scope.getAd().withoutSuffix()) : result;
    }

    public final void dropValues() {

        // Drops values for this context only, identified by its ContextId.
        this.connection.dropValues( this.scope.getAd());
    }

    public final Refreshable5 requestable(boolean adjust, ObjectDef... definitions) {
        // Marks the query true whatever this scope's flag, and sends it to CachingDatabase rather
        // than to the connection's own methods.
        return CachingDatabase.getRequestableObject( connection, TableQuery.contextual(scope.getAd(), definitions).
                withFlag(true));
    }

    public final TableColumns registeredColumns( Class type, Object... objects) {

        // The cast throws ClassCastException if something other than TableColumns was registered
        // under the same class and parts. lookup and register(Class, ...) build their keys from
        // the same parts.
        return  (TableColumns)connection.getRegistered(new ScopedKey(getFramework(),
                transactional, new ClassKey(type), objects) );

    }

    public final TableColumns registerColumns( Class type,  TableColumns value, Object... objects) {
        return  (TableColumns)connection.register(new ScopedKey(getFramework(),
                transactional, new ClassKey(type), objects),value);

    }


    public final Object registeredValue( ResultFactory factory) {

        return  connection.getRegistered(new ScopedKey(getFramework(),
                transactional, factory));

    }

    public final Object registerValue( ResultFactory factory, Object value) {


        return  connection.register(new ScopedKey(getFramework(),
                transactional, factory),value);

    }

    public final  Scope forUpdate() {

        // The only place a scope becomes transactional; every key the returned scope builds
        // carries true.
        return new Scope(connection, scope ,
                true);
    }

    public final Scope forRadio() {

        // Switches to the radio database and resets the flag to false, even when this scope is
        // transactional.
        return new Scope(connection.getRadioDatabase(), scope,  false);

    }

    public final ScopedKey keyFor(ResultFactory factory) {

        return new ScopedKey(  scope.getAd(), transactional, factory);

    }

    /** The cell of a definition under its writable key, as immediateScalar writes it. */
    public final ValueCell createWritablePublisher(ObjectDef definition) {
        return connection.getScalar(ValueKey2.createWritable(this.scope.getAd(), definition).withHidden(this.transactional));
    }

    public final  ChartPublisherSet commiter(Factory factory, int value) {

        return connection.getCommiter(factory, scope.getAd(), value);

    }

    public final void dropContexts2(Collection contextIds, ObjectFilter objectFilter) {

        // Uses the caller's contexts rather than this scope's, and goes to the radio database.
        connection.getRadioDatabase().dropContexts(contextIds, objectFilter);

    }

    public final void setRadioValues2(Collection contexts, ObjectFilter values) {
        connection.getRadioDatabase().setRadioValues(contexts, values);

    }

    public final ValueCell writeRequired() {

        return connection.getWriteRequired();

    }

    public final boolean isEmptyScope() {

        return getFramework().isSlot();

    }

    public final PublisherDatabase getOwner() {
        return this.connection;
    }

    /** A scope on the same connection and context that does not mark its keys transactional. */
    public final Scope local() {
        return new Scope(connection, scope, false);
    }

    /** A fresh non-transactional scope on the same connection and context. */
    public final Scope copy() {
        return new Scope(connection, scope, false);
    }

    public final ContextId getContextId() {
        return this.scope.getAd();
    }

    /** The scope's table of the definition, its rows joined on the key column (tableJoin). */
    public final Table tableD(Checkable key, ObjectDef definition) {
        return tableJoin(new portal.publishers.ConstantBinding(key, (byte) 0), definition);
    }

    /** The scope's value of the definition (getColumn), giving the default while it is not read. */
    public final ValueCell getValue(ObjectDef definition, Object defaultValue) {
        return new portal.publishers.DefaultedValue(scalar(definition), defaultValue);
    }


    /** The instance registered for the class and extra key parts, or null. */
    public final Object lookup(Class type, Object... objects) {
        return connection.getRegistered(new ScopedKey(getFramework(), transactional, new ClassKey(type), objects));
    }

    public final Object register(Class type, Object value, Object... objects) {
        return connection.register(new ScopedKey(getFramework(), transactional, new ClassKey(type), objects), value);
    }

    /** The context that holds the routing tables: they belong to the terminal. */
    public static final ContextId ROUTING = ContextId.TERMINAL;

    /** A table of the definitions that is polled, so its rows follow the terminal (4000, as the other status requests). */
    public final ExtendedRows createTracker(ObjectDef... definitions) {
        return tableAt(4000, definitions);
    }

    /**
     * True when the terminal reports the plugin of this scope as disabled: its DAC_ENABLED_FLAG
     * has been read and is false. While the flag is not read yet the scope is not taken as
     * disabled.
     */
    public final boolean isDisabled() {
        ValueCell enabled = scalar(syviza.definition.MibDefinitions.dacEnabledFlag);
        return enabled.isSettled() && Boolean.FALSE.equals(enabled.getValue());
    }

    /**
     * True when the terminal reports that it runs in its restricted operating mode: its
     * NE_RESTRICTED_OPERATING_MODE has been read and is true. While it is not read yet the scope
     * is not taken as restricted.
     */
    public final boolean isRestricted() {
        ValueCell restricted = root().scalar(syviza.definition.MibDefinitions.NE_RESTRICTED_OPERATING_MODE);
        // Read through root(), so every scope on this connection and flag gets the same answer.
        return restricted.isSettled() && Boolean.TRUE.equals(restricted.getValue());
    }

    /** The label of the scope's context, as a title or a log line shows it. */
    public final String getName() {
        return this.scope.getLabel();
    }

    /** The connection that the scope reads through (getConnection()). */
    public final PublisherDatabase getSession() {
        return getConnection();
    }

    /** The view context that keys this scope's cells and tables (getScope()). */
    public final AdTree getScopeKey() {
        return getScope();
    }

    /** The type of the device at the scope's context, as the component registry resolves it. */
    public final wmt.common.framework.DeviceType getType() {
        return ComponentRegistry.forScope(this).resolveContext(getFramework()).getDevice();
    }

}
