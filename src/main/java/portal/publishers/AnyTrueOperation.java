package portal.publishers;

import unnamed.DisplayFlags;

/**
 * True when any row of the table is tagged as a match.
 */
final class AnyTrueOperation implements Operation2 {
    private final Table table;

    AnyTrueOperation(Table table) {
        this.table = table;
    }

    public final Object operate() {
        for (int row = 0; row < table.size2(); row++) {
            if (Boolean.TRUE.equals(table.getValue(row, LimitedMatchTable.MATCH_COLUMN))) {
                return DisplayFlags.box(true);
            }
        }
        return DisplayFlags.box(false);
    }
}
