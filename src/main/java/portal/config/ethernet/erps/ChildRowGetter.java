package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;

/**
 * Retrieves a value from the child row of the selected OAM tree item.
 */
final class ChildRowGetter implements Operation2 {
    private ValueCell source;

    ChildRowGetter(final ValueCell valueSource) {
        source = valueSource;
    }

    /**
     * The source must hold an OamTreeItem. When it has no child row, the result is null.
     */
    public final Object operate() {
        final RowValues childRow = ((OamTreeItem) source.getValue()).getChildRow();

        return childRow == null ? null : childRow.getValue2(RadioPublishedTable.NODE_KEY);
    }
}
