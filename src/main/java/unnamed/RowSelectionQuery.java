package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;

/**
 * Provides the implementation of the table operation.
 */
final class RowSelectionQuery implements Operation2
{
    private PairHolder[] tables;
    private Table rowSource;

    /**
     * Creates the value of the operation with tables and row values.
     * @param tables
     *            the column pairs.
     * @param rowSource
     *            the row source.
     */
    RowSelectionQuery(PairHolder[] tables, Table rowSource)
    {
        this.tables = tables;
        this.rowSource = rowSource;
    }

    /**
     * @see Operation2#operate()
     */
    public final Object operate()
    {
        // Each call builds a new filter over the same column pairs and row source.
        return new ValueMapFilter(tables, rowSource);
    }
}
