package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.RowReference;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Follows a row of one table to the matching row of another.
 */
public final class RowLinks {

    private RowLinks() {
    }

    /**
     * The instance of the first row of the table whose key columns hold the values of the row's
     * key columns: each key pairs the row's column (first) with the table's column (second).
     * Empty while no row of the table matches.
     */
    public static ValueCell follow(RowReference row, Table table, PairHolder[] keys) {
        return new OperationNode(new RowLinkOperation(row, table, keys), row, table);
    }
}
