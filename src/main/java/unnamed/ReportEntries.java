package unnamed;

import portal.publishers.Table;

/**
 * The entries of a presenter's table, counted as its rows.
 */
public final class ReportEntries {
    private final Table table;

    ReportEntries(Table table) {
        this.table = table;
    }

    public final int getCount() {
        return this.table.size2();
    }
}
