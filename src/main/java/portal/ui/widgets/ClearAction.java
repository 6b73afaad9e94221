/*
 * Refresh callback that passes its combo widget to ComboWidget.selectValue each time it runs.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class ClearAction implements Refreshable2 {
  private ComboWidget owner;

  ClearAction(ComboWidget comboWidget) {
    owner = comboWidget;
  }

  public final void refresh() {
    ComboWidget.selectValue(owner);
  }
}
