/*
 * Refresh callback that passes its combo widget to ComboWidget.scheduleSync on every refresh.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class ReloadAction implements Refreshable2 {
  private ComboWidget owner;

  ReloadAction(ComboWidget comboWidget) {
    owner = comboWidget;
  }

  public final void refresh() {
    ComboWidget.scheduleSync(owner);
  }
}
