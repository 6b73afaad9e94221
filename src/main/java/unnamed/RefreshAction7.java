/*
 * Refresh callback that reapplies the owner's latest-row selection from the source cell every
 * time, with no selection test.
 */
package unnamed;

import portal.publishers.ValueCell;

final class RefreshAction7 implements Refreshable2 {
  private ValueCell source;
  private AlarmHistoryPanel owner;
  RefreshAction7(AlarmHistoryPanel owner, ValueCell source) {
    this.owner=owner;
    this.source=source;
  }
  public final void refresh() {
    AlarmHistoryPanel.selectLatestRows(this.owner, this.source);
  }
}
