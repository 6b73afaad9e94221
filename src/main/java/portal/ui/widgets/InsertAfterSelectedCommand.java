/*
 * Command that, unless the owner's keys flag is true, inserts the rowsView value into a copy of
 * the row list just after the table's selected row. It then hands the list, the new index and a
 * copy of the selection to TableWidget.applyRows. getOperands lists the cells it reads, with null
 * ones removed.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.CollectionUtils;

/**
 * Inserts a new row after the selected row.
 */

final class InsertAfterSelectedCommand implements OperandRunnable {
  private TableWidget owner;

  InsertAfterSelectedCommand(TableWidget tableWidget) {
    owner = tableWidget;
  }

  public final void run() {
    List list;
    ArrayList list2;
    int selectedRow;

    if (!(((Boolean) owner.keys.getValue()).booleanValue())) {

      selectedRow = owner.table.getSelectedRow();
      list2 = new ArrayList((Collection) owner.selectionSource.getValue());
      list = new ArrayList((Collection) owner.rows.getValue());

      // With no valid selection the row goes at the end. For example, with 4 rows and a selected
      // row of -1 the index becomes 3, so the row is inserted at 4.
      if (selectedRow < 0 || selectedRow >= list.size()) {
        selectedRow = list.size() - 1;
      }

      list.add(selectedRow + 1, owner.rowsView.getValue());

      TableWidget.applyRows(owner, list, selectedRow + 1, list2,
          owner.getRowMap());
    }
  }

  public final Stateful[] getOperands() {
    return (Stateful[]) CollectionUtils.filterNonNull(new ValueCell[] {
        owner.rows, owner.rowsView, owner.keys, owner.selectionSource, owner.mapSource});
  }
}
