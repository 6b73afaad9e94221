package portal.publishers;

/**
 * Builds the index filter of a filtered table from the row filter that the predicate cell holds:
 * each row index is tested on the row of the table at that index.
 */
final class ReferenceOperation implements Operation2 {
    final Table _factory;
    private final ValueCell predicate;

    ReferenceOperation(ValueCell predicate, Table table) {
        this.predicate = predicate;
        this._factory = table;
    }

    public final Object operate() {
        return new IndexedFilterAdapter(this, (RowFilter) predicate.getValue());
    }
}
