package portal.publishers;

import syviza.definition.ObjectDef;

/**
 * The column cells of TableRowSet, under the name some callers use.
 */
public final class RowPublishers {
    private RowPublishers() {
    }

    public static ValueCell createRowSet(Table rows, ObjectDef column) {
        return TableRowSet.createRowSet(rows, column);
    }

    public static ValueCell createLookup(Table rows, ObjectDef instance) {
        return TableRowSet.createLookup(rows, instance);
    }
}
