package portal.publishers;

/**
 * A row whose values are read by column.
 */
public interface RowData {
    public Object getValue2(Checkable column);
}
