package portal.publishers;

/**
 * Test applied to one row.
 */
public interface RowFilter {
    boolean applies(MutableTable row);
}
