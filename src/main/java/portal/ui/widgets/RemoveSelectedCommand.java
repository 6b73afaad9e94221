/*
 * Command that removes the selection trigger's value from a copy of the row list. It passes the
 * result and a copy of the selection to TableWidget.applyRows.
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
 * Removes the selected row.
 */

final class RemoveSelectedCommand implements OperandRunnable {
  private TableWidget owner;

  RemoveSelectedCommand(TableWidget tableWidget) {
    owner = tableWidget;
  }

  public final void run() {
    List rows;
    List selection;
    int position;

    rows = new ArrayList((Collection) owner.rows.getValue());

    selection = new ArrayList((Collection) owner.selectionSource.getValue());

    position = owner.table.getSelectedRow();

    rows.remove(owner.selectionTrigger.getValue());
    // The new index keeps the old table position but is clamped to the last row. For example,
    // removing the last of 3 rows at position 2 gives 1. A list left empty gives -1.
    TableWidget.applyRows(owner, rows,
        Math.min(rows.size() - 1, position),
        selection, owner.getRowMap());
  }

  public final Stateful[] getOperands() {
    return (Stateful[]) CollectionUtils.filterNonNull(new ValueCell[] {
        owner.rows,owner.selectionTrigger, owner.selectionSource, owner.mapSource});
  }
}
