package portal.publishers;

/**
 * Builds an equality filter from the source value at call time.
 */
final class ColumnValueOperation implements Operation2 {
    private Checkable column;
    private ValueCell source;

    ColumnValueOperation(final Checkable column, final ValueCell source) {
        this.column = column;
        this.source = source;
    }

    @Override
    public final Object operate() {
        return new EqualityFilter(this.column, this.source.getValue());
    }
}
