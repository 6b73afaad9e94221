/*
 * Copies a settled boolean cell into the owning combo widget's initial source on each refresh,
 * using DisplayFlags.box. A cell that is not settled writes false.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;

final class BooleanSyncAction implements Refreshable2 {
  private ValueCell flag;
  private ComboWidget owner;

  BooleanSyncAction(ComboWidget comboWidget, ValueCell flagValue) {
    owner = comboWidget;
    flag = flagValue;
  }

  public final void refresh() {
    owner.initialSource.setValue(DisplayFlags.box(
        flag.isSettled() && ((Boolean) flag.getValue()).booleanValue()));
  }
}
