package portal.publishers;

/**
 * A test applied to the values of one row.
 */
public interface RowCondition {
    public boolean applies(RowData row);
}
