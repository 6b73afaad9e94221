/*
 * Command that moves the row matching the selection trigger up one place in a copy of the row
 * list. It passes the result, the new selected index and a copy of the selection to
 * TableWidget.applyRows. The first row, or a value not found, changes nothing.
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
 * Moves the selected row up by one row.
 */

final class MoveUpCommand implements OperandRunnable {
  private TableWidget owner;

  MoveUpCommand(TableWidget tableWidget) {
    owner = tableWidget;
  }

  public final void run() {
    List modifiedList;
    List newSelectionList;
    int selectedIndex;

    modifiedList = new ArrayList((Collection) owner.rows.getValue());
    selectedIndex = modifiedList.indexOf(owner.selectionTrigger.getValue());

    if (selectedIndex > 0) {
      // The row above is removed and reinserted at the selected index. For example, [A,B,C] with C
      // selected becomes [A,C,B].
      modifiedList.add(selectedIndex,
          modifiedList.remove(selectedIndex - 1));
      newSelectionList = new ArrayList((Collection) owner.selectionSource.getValue());

      TableWidget.applyRows(owner, modifiedList, selectedIndex - 1,
          newSelectionList, owner.getRowMap());

    }
  }

  public final Stateful[] getOperands() {
    return (Stateful[]) CollectionUtils.filterNonNull(new ValueCell[] {
        owner.selectionTrigger, owner.rows,
        owner.selectionSource, owner.mapSource});
  }
}
