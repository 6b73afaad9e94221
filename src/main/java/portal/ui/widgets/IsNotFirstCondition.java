package portal.ui.widgets;

import java.util.List;

import portal.publishers.Operation2;

import unnamed.DisplayFlags;

/**
 * Checks whether the selected row value is not in the first row.
 */

final class IsNotFirstCondition implements Operation2 {
  private TableWidget owner;
  IsNotFirstCondition(TableWidget tableWidget) {
    owner = tableWidget;
  }

  public final Object operate() {
    int selectedIndex;
    List rowValueList;

    rowValueList = (List) owner.rows.getValue();
    selectedIndex = rowValueList.indexOf(owner.selectionTrigger.getValue());
    // A missing selection gives -1, which counts as "not first".
    return DisplayFlags.box(selectedIndex != 0);
  }
}
