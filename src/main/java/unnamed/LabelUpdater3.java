/*
 * Refresh callback that replaces the details label of the alarm history panel with HTML built from
 * the value cell.
 */
package unnamed;

import portal.publishers.ValueCell;

final class LabelUpdater3 implements Refreshable2 {
  private ValueCell valueOperation;
  private AlarmHistoryPanel owner;

  LabelUpdater3(AlarmHistoryPanel owner, ValueCell valueOperation) {
    this.owner = owner;
    this.valueOperation = valueOperation;
  }

  public final void refresh() {
    this.owner.detailsLabel.setText(AlarmHistoryPanel.buildDetailsHtml(this.owner, this.valueOperation));
  }
}
