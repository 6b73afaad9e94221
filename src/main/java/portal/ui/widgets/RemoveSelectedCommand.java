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
    List list;
    List list2;
    int position;

    list = new ArrayList((Collection) owner.rows.getValue());

    list2 = new ArrayList((Collection) owner.selectionSource.getValue());

    // Position is read before removal so the selection can stay near the same row.
    position = owner.table.getSelectedRow();

    list.remove(owner.selectionTrigger.getValue());
    // Selection is clamped to the new last row. Removing the only row gives -1.
    TableWidget.applyRows(owner, list,
        Math.min(list.size() - 1, position),
        list2, owner.getRowMap());
  }

  public final Stateful[] getOperands() {
    return (Stateful[]) CollectionUtils.filterNonNull(new ValueCell[] {
        owner.rows,owner.selectionTrigger, owner.selectionSource, owner.mapSource});
  }
}
