package portal.publishers;

import unnamed.Sized;

/**
 * Row views of PublisherUpdater, under the name some callers use.
 */
public final class TableRows {
    private TableRows() {
    }

    /**
     * The rows of the table, one row view after the other.
     */
    public static Sized rows(Table table) {
        return PublisherUpdater.createView(table);
    }

    public static Sized of(Table table) {
        return rows(table);
    }
}
