package portal.publishers;

/**
 * The value of one column of a table row, as a PublishedTableScalar.
 */
public final class TableFieldCell extends PublishedTableScalar {
    public TableFieldCell(MutableTable row, Checkable column) {
        super(row, column);
    }
}
