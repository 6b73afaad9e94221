/*
 * Refresh callback that passes its owner and source cell to AlarmHistoryPanel.updateHelpButton
 * each time it fires.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ReloadAction3 implements Refreshable2 {
  private ValueCell source;
  private AlarmHistoryPanel owner;
  ReloadAction3(AlarmHistoryPanel owner, ValueCell source) {
    this.owner=owner;
    this.source=source;
  }
  public final void refresh() {
    AlarmHistoryPanel.updateHelpButton(this.owner, this.source);
  }
}
