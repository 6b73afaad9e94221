package unnamed;

import java.util.Arrays;

import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;

/**
 * What a table asked of a publisher database is made of: the context (and for scope queries the
 * tree under it) whose rows are read, the object definitions that are its columns, and how the
 * rows are found, limited, refreshed and written. Queries are values: two equal queries share
 * one table in the databases that cache tables.
 */
public final class TableQuery implements KeyBuilder, DatabaseHandle, RecordRequest {
    /** No instance index, no row limit, no refresh period. */
    private static final int NONE = -1;

    private final ContextId context;
    private final AdTree tree;
    private final ObjectDef[] definitions;
    private final TableKind kind;
    /** The one instance read, or NONE for all. */
    private final int index;
    /** The most rows read, or NONE for no limit. */
    private final int limit;
    /** How often (ms) the table is read again, or NONE to read it once. */
    private final int period;
    private final ObjectFilter filter;
    private final Object selection;
    private final boolean exclusive;
    private final boolean hidden;
    /** Whether edits of the table are written back to the terminal. */
    private final boolean writable;
    /** The first row read of a range query (0 for the whole table). */
    private int start = 0;
    /** Whether the rows of a range query are read only when shown. */
    private boolean lazy = false;

    private TableQuery(ContextId context, AdTree tree, ObjectDef[] definitions, TableKind kind, int index,
            int limit, int period, ObjectFilter filter, Object selection, boolean exclusive, boolean hidden,
            boolean writable) {
        this.context = context;
        this.tree = tree;
        this.definitions = definitions;
        this.kind = kind;
        this.index = index;
        this.limit = limit;
        this.period = period;
        this.filter = filter;
        this.selection = selection;
        this.exclusive = exclusive;
        this.hidden = hidden;
        this.writable = writable;
    }

    private static TableQuery ofContext(ContextId context, ObjectDef[] definitions, int index, int limit, int period) {
        return new TableQuery(context, new AdTree(context), definitions, TableKind.CONTEXT, index, limit, period,
                null, null, false, false, false);
    }

    private static TableQuery ofTree(AdTree tree, ObjectDef[] definitions, TableKind kind, int index, int limit) {
        return new TableQuery(tree.getAd(), tree, definitions, kind, index, limit, NONE, null, null, false, false,
                false);
    }

    // Queries of one context

    public static TableQuery ofContext(ContextId context, ObjectDef[] definitions) {
        return ofContext(context, definitions, NONE, NONE, NONE);
    }

    public static TableQuery contextual(ContextId context, ObjectDef[] definitions) {
        return ofContext(context, definitions, NONE, NONE, NONE);
    }

    public static TableQuery contextualOne(ContextId context, ObjectDef definition, int index) {
        return ofContext(context, new ObjectDef[] { definition }, index, NONE, NONE);
    }

    public static TableQuery contextualIndex(ContextId context, int index, ObjectDef[] definitions) {
        return ofContext(context, definitions, index, NONE, NONE);
    }

    public static TableQuery contextualIndexed(ContextId context, int limit, ObjectDef[] definitions, int index) {
        return ofContext(context, definitions, index, limit, NONE);
    }

    /** At most limit rows, read again every period ms; exclusive when no other reader may share it. */
    public static TableQuery contextualFlags(ContextId context, int limit, boolean exclusive, int period,
            ObjectDef[] definitions) {
        return new TableQuery(context, new AdTree(context), definitions, TableKind.CONTEXT, NONE, limit, period,
                null, null, exclusive, false, false);
    }

    public static TableQuery contextualBools(ContextId context, ObjectDef[] definitions, int period,
            boolean exclusive, boolean hidden) {
        return new TableQuery(context, new AdTree(context), definitions, TableKind.CONTEXT, NONE, NONE, period,
                null, null, exclusive, hidden, false);
    }

    /** The rows of the context, read again every period ms. */
    public static TableQuery create(ContextId context, ObjectDef[] definitions, int period) {
        return ofContext(context, definitions, NONE, NONE, period);
    }

    public static TableQuery create(ContextId context, ObjectDef definition, int period) {
        return create(context, new ObjectDef[] { definition }, period);
    }

    public static TableQuery of(ContextId context, ObjectDef[] definitions, int period) {
        return create(context, definitions, period);
    }

    public static TableQuery of(ContextId context, ObjectDef[] definitions) {
        return ofContext(context, definitions);
    }

    /** The rows of the context that the filter accepts. */
    public static TableQuery filtered(ContextId context, ObjectFilter filter, ObjectDef[] definitions) {
        return new TableQuery(context, new AdTree(context), definitions, TableKind.CONTEXT, NONE, NONE, NONE,
                filter, null, false, false, false);
    }

    /** The whole table of the context, read to be sorted. */
    public static TableQuery forSort(ContextId context, ObjectDef[] definitions) {
        return contextual(context, definitions);
    }

    /** The rows of the context from row start on, read when shown if lazy. */
    public static TableQuery forRange(ContextId context, ObjectDef[] definitions, int start, boolean lazy,
            boolean writable) {
        TableQuery query = contextual(context, definitions).withFlag(writable);
        query.start = start;
        query.lazy = lazy;
        return query;
    }

    // Queries of a tree of contexts

    public static TableQuery ofScope(AdTree tree, ObjectDef[] definitions) {
        return ofTree(tree, definitions, TableKind.SCOPE, NONE, NONE);
    }

    public static TableQuery scoped(AdTree tree, ObjectDef[] definitions) {
        return ofTree(tree, definitions, TableKind.SCOPE, NONE, NONE);
    }

    public static TableQuery scopedAt(AdTree tree, ObjectDef[] definitions, int index) {
        return ofTree(tree, definitions, TableKind.SCOPE, index, NONE);
    }

    /** At most limit rows, matched against the given selection. */
    public static TableQuery scopedLimit(AdTree tree, int limit, Object selection, ObjectDef[] definitions) {
        return new TableQuery(tree.getAd(), tree, definitions, TableKind.SCOPE, NONE, limit, NONE, null,
                selection, false, false, false);
    }

    public static TableQuery joinScope(AdTree tree, ObjectDef[] definitions) {
        return ofTree(tree, definitions, TableKind.JOIN, NONE, NONE);
    }

    public static TableQuery outerScope(AdTree tree, ObjectDef[] definitions) {
        return ofTree(tree, definitions, TableKind.OUTER, NONE, NONE);
    }

    public static TableQuery leafScope(AdTree tree, ObjectDef[] definitions) {
        return ofTree(tree, definitions, TableKind.LEAF, NONE, NONE);
    }

    public static TableQuery allScope(AdTree tree, ObjectDef[] definitions) {
        return ofTree(tree, definitions, TableKind.ALL, NONE, NONE);
    }

    public static TableQuery pathScope(AdTree tree, ObjectDef[] definitions) {
        return ofTree(tree, definitions, TableKind.PATH, NONE, NONE);
    }

    public static TableQuery headScope(AdTree tree, ObjectDef[] definitions) {
        return ofTree(tree, definitions, TableKind.HEAD, NONE, NONE);
    }

    // Copies

    /** The same query, its edits written back to the terminal or not. */
    public final TableQuery withFlag(boolean writeBack) {
        return new TableQuery(this.context, this.tree, this.definitions, this.kind, this.index, this.limit,
                this.period, this.filter, this.selection, this.exclusive, this.hidden, writeBack);
    }

    /** The same query asked of another context. */
    public final TableQuery withContext(ContextId other) {
        return new TableQuery(other, new AdTree(other), this.definitions, this.kind, this.index, this.limit,
                this.period, this.filter, this.selection, this.exclusive, this.hidden, this.writable);
    }

    public final TableQuery getValue(ContextId other) {
        return withContext(other);
    }

    public final TableQuery buildKey(ContextId other) {
        return withContext(other);
    }

    // Parts

    public final ContextId getContextId() {
        return this.context;
    }

    public final ContextId getContext() {
        return this.context;
    }

    /** The context the query's values are keyed under (a write-only table writes through it). */
    public final ContextId getScope() {
        return this.context;
    }

    public final ContextId getFramework() {
        return this.context;
    }

    public final AdTree getTree() {
        return this.tree;
    }

    public final ObjectDef[] getObjectDefs() {
        return this.definitions;
    }

    public final TableKind getKind() {
        return this.kind;
    }

    public final boolean isJoin() {
        return this.kind == TableKind.JOIN || this.kind == TableKind.OUTER;
    }

    /** A join pairs the rows of the table with the selected rows. */
    public final boolean isPaired() {
        return isJoin();
    }

    public final boolean isOuter() {
        return this.kind == TableKind.OUTER;
    }

    /** The one instance read, or -1 for all. */
    public final int getIndex() {
        return this.index;
    }

    /** The most rows read, or -1 for no limit. */
    /** The first row read of a range query. */
    public final int getStart() {
        return this.start;
    }

    public final boolean isLazy() {
        return this.lazy;
    }

    public final int getLimit() {
        return this.limit;
    }

    /** How often (ms) the table is read again, or -1 to read it once. */
    public final int getPeriod() {
        return this.period;
    }

    public final ObjectFilter getFilter() {
        return this.filter;
    }

    public final Object getSelection() {
        return this.selection;
    }

    public final boolean isExclusive() {
        return this.exclusive;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final boolean isReadOnly() {
        return !this.writable;
    }

    /**
     * Checks that a row read for this query can belong to it: a query of one instance holds only
     * that instance.
     */
    public final void validate(ObjectIdentifier2 id) {
        if (id != null && this.index != NONE && !id.equals(new ObjectIdentifier2(this.index))) {
            throw new IllegalStateException("Row " + id + " does not belong to " + this);
        }
    }

    /**
     * The items that may be written for a row of this query: the query's fields at that instance.
     */
    public final ItemSource getItemSource(ObjectIdentifier2 instance) {
        return new KeyedItems(this.context, this.definitions, instance);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        TableQuery that = (TableQuery) other;
        return this.context.equals(that.context) && this.tree.equals(that.tree)
                && Arrays.equals(this.definitions, that.definitions) && this.kind == that.kind
                && this.index == that.index && this.limit == that.limit && this.period == that.period
                && (this.filter == null ? that.filter == null : this.filter.equals(that.filter))
                && (this.selection == null ? that.selection == null : this.selection.equals(that.selection))
                && this.exclusive == that.exclusive && this.hidden == that.hidden && this.writable == that.writable
                && this.start == that.start && this.lazy == that.lazy;
    }

    public final int hashCode() {
        return ((this.context.hashCode() * 31 + Arrays.hashCode(this.definitions)) * 31 + this.kind.ordinal()) * 31
                + this.index;
    }

    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.context).append(" ").append(this.kind).append(" table of");
        for (int i = 0; i < this.definitions.length; i++) {
            buffer.append(" ").append(this.definitions[i].getName());
        }
        return buffer.toString();
    }
}
