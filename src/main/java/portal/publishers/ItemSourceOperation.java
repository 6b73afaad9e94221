package portal.publishers;

import unnamed.ObjectFilter;

/**
 * Builds a row filter from the object filter that the predicate cell holds: a row passes when the
 * filter applies to its value in the column.
 */
final class ItemSourceOperation implements Operation2 {
    private final Checkable column;
    private final ValueCell predicate;

    ItemSourceOperation(Checkable column, ValueCell predicate) {
        this.column = column;
        this.predicate = predicate;
    }

    public final Object operate() {
        return new KeyedFilter(column, (ObjectFilter) predicate.getValue());
    }
}
