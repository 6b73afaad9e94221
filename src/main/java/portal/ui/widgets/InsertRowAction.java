/*
 * Inserts a new row from rowSource just after the selected row and hands the new list to
 * replaceRows with the new row's index. Nothing happens while rowsState is true.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

final class InsertRowAction implements OperandRunnable {
    private SelectableTableWidget table;

    InsertRowAction(SelectableTableWidget widget) {
        this.table = widget;
    }

    public final void run() {
        if (((Boolean) this.table.rowsState.getValue()).booleanValue()) {
            return;
        }
        int insertIndex = this.table.table.getSelectedRow();
        List newRows = new ArrayList((Collection) this.table.rows.getValue());
        // Without a valid selection the new row goes to the end.
        if (insertIndex < 0 || insertIndex >= newRows.size()) {
            insertIndex = newRows.size() - 1;
        }
        // Example: with 3 rows and no selection, insertIndex becomes 2 and the row lands at index
        // 3. With row 0 selected, the row goes in at index 1.
        newRows.add(insertIndex + 1, this.table.rowSource.getValue());
        SelectableTableWidget.replaceRows(this.table, newRows, insertIndex + 1);
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.table.rows, this.table.rowSource, this.table.rowsState};
    }
}
