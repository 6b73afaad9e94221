/*
 * Reloads the table model from the row cell, using an empty list while the cell is unsettled, then
 * republishes the selection.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.List;

final class ListRefreshAction implements unnamed.Refreshable2 {
    private SelectableTableWidget owner;

    ListRefreshAction(SelectableTableWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        if (owner.rows.isSettled()) {
            owner.tableModel.setRows((List) owner.rows.getValue());
        } else {
            owner.tableModel.setRows(new ArrayList());
        }
        // Runs after the rows are set so the published selection matches the new rows.
        SelectableTableWidget.publishSelection(owner);
    }
}
