package portal.publishers;

/**
 * Rows of a table kept in step with other sources: it gives the rows for a key and names the
 * sources they come from.
 */
public interface TableSync extends RowProvider {
    public DataSource[] getSources();
}
