package portal.publishers;

/**
 * One column of a column interface, bound to its table, as a DataColumn.
 */
public final class ColumnField extends DataColumn {
    public ColumnField(final Checkable column, final Table table) {
        super(column, table);
    }
}
