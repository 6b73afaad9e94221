/*
 * Refresh callback that reapplies the owner's latest-row selection from the source cell, but only
 * while autoSelectLatestBox is selected.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ApplyIfSelectedAction implements Refreshable2 {
  private ValueCell source;
  private AlarmHistoryPanel owner;
  ApplyIfSelectedAction(AlarmHistoryPanel owner, ValueCell source) {
    this.owner=owner;
    this.source=source;
  }
  public final void refresh() {
    if (this.owner.autoSelectLatestBox.isSelected()) {
      AlarmHistoryPanel.selectLatestRows(this.owner, this.source);
    }
  }
}
