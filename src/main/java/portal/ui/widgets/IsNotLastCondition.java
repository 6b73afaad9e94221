/*
 * Operation that yields true unless the selection trigger's value sits at the last index of the
 * owner's row list. A missing value gives -1, which counts as true except for an empty list, where
 * size minus one is also -1.
 */
package portal.ui.widgets;

import java.util.List;

import portal.publishers.Operation2;

import unnamed.DisplayFlags;

/**
 * Checks whether the selected row value is not in the last row.
 */

final class IsNotLastCondition implements Operation2 {
  private TableWidget owner;

  IsNotLastCondition(TableWidget tableWidget) {
    owner = tableWidget;
  }

  public final Object operate() {
    int selectedIndex;
    List rowValueList;

    rowValueList = (List) owner.rows.getValue();
    selectedIndex = rowValueList.indexOf(owner.selectionTrigger.getValue());
    return DisplayFlags.box(selectedIndex !=
        ((List) owner.rows.getValue()).size() - 1);
  }
}
