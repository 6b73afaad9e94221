package portal.publishers;

import java.util.List;

/**
 * Table definition that forwards rows, size and sources to a RowProvider for one key; columns come
 * from the given class.
 */
class DelegatingTable implements TableDefinition {
    private final RowProvider source;
    private final Object key;
    private final Class type;

    @Override
    public final Integer getSize2() {
        return this.source.getLimit();
    }

    @Override
    public final List filterRows(final List rows) {
        // Refinement is keyed like the lookup, so the same key sees both reads and edits.
        return this.source.refineRows(rows, this.key);
    }

    @Override
    public final List getRows2() {
        return this.source.lookupRows(this.key);
    }

    @Override
    public final Subscribable[] getItems() {
        return this.source.getSources();
    }

    @Override
    public final Checkable[] getColumns2() {
        return TableProxy.getColumnsFor(this.type);
    }

    @Override
    public String toString() {
        return this.source.toString();
    }

    /**
     * The byte argument is not used; it only gives a separate signature.
     */
    private DelegatingTable(final RowProvider source, final Object keyValue, final Class cls, final byte B) {
        this.source = source;
        this.key = keyValue;
        this.type = cls;
    }

    DelegatingTable(final RowProvider source, final Object keyValue, final Class cls) {
        this(source, keyValue, cls, (byte) 0);
    }
}
