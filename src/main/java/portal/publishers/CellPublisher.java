package portal.publishers;

/**
 * The value of one column of a table row, as a PublishedTableScalar.
 */
public final class CellPublisher extends PublishedTableScalar {
    public CellPublisher(MutableTable row, Checkable column) {
        super(row, column);
    }

    public CellPublisher(Table table, int index, Checkable column) {
        super(table, index, column);
    }
}
