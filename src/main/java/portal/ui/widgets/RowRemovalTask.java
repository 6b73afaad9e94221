/*
 * Removes the selected value from the row list and stores the shortened list. It keeps the
 * selection near the old position. It lists rows and selection as its operands.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class RowRemovalTask implements portal.publishers.OperandRunnable {
    private SelectableTableWidget owner;

    RowRemovalTask(SelectableTableWidget owner) {
        this.owner = owner;
    }

    public final void run() {
        List list = new ArrayList((Collection) owner.rows.getValue());
        int selectedRow = owner.table.getSelectedRow();
        // remove(Object) drops only the first element equal to the selected value.
        list.remove(owner.selectionSignal.getValue());
        // Example: with three rows and the last row selected, the new list has two rows and the
        // selection becomes min(1, 2) = 1. An emptied list gives -1.
        SelectableTableWidget.replaceRows(owner, list, Math.min(list.size() - 1, selectedRow));
    }

    public final portal.publishers.Stateful[] getOperands() {
        return (new portal.publishers.Stateful[] {
            owner.rows,
            owner.selectionSignal
        });
    }
}
