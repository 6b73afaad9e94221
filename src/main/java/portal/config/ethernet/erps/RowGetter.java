package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;

/**
 * Retrieves a value from the row of the selected OAM tree item.
 */
final class RowGetter implements Operation2 {
    private ValueCell source;

    RowGetter(final ValueCell valueSource) {
        source = valueSource;
    }

    /**
     * The source must hold an OamTreeItem. An item with no row gives null.
     */
    public final Object operate() {
        final RowValues row = ((OamTreeItem) source.getValue()).getRow();

        return row == null ? null : row.getValue2(RadioPublishedTable.NODE_KEY);
    }
}
