/*
 * Command that swaps the row matching the selection trigger with the row below it, working on a
 * copy of the row list. It then passes the new list, the new selected index and a copy of the
 * selection to TableWidget.applyRows.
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
 * Moves the selected row down by one row.
 */

final class MoveDownCommand implements OperandRunnable {
  private TableWidget owner;

  MoveDownCommand(TableWidget tableWidget) {
    owner = tableWidget;
  }

  public final void run() {
    int selectedRowIndex;
    List newRows;
    List updatedSelection;

    newRows = new ArrayList((Collection) owner.rows.getValue());

    // A missing selection gives -1 and is skipped by this check.
    // The last row is never moved.
    if ((selectedRowIndex = newRows.indexOf(owner.selectionTrigger.getValue())) >= 0
        && selectedRowIndex < newRows.size() - 1) {
      // Removing at i and reinserting at i plus 1 swaps the pair. For example, [A,B,C] with B
      // selected becomes [A,C,B], and index 2 is then selected.
      newRows.add(selectedRowIndex + 1,
          newRows.remove(selectedRowIndex));

      updatedSelection = new ArrayList((Collection) owner.selectionSource.getValue());
      TableWidget.applyRows(owner, newRows, selectedRowIndex + 1, updatedSelection,
          owner.getRowMap());
    }
  }

  public final Stateful[] getOperands() {
    return (Stateful[]) CollectionUtils.filterNonNull(new ValueCell[] {
        owner.selectionTrigger, owner.rows, owner.selectionSource,owner.mapSource});
  }
}
