/*
 * Refresh callback that sets the subtitle text to the WPA2 note when the mode cell holds WPA2, and
 * to the default note otherwise. It shows the subtitle only when the action widget is fully
 * enabled and the enabled cell holds true.
 */
package unnamed;

import portal.publishers.ValueCell;

final class StatusLabelUpdater6 implements Refreshable2 {
  private ValueCell enabledCell;
  private ValueCell modeCell;
  private MainPanel panel;

  StatusLabelUpdater6(MainPanel panel, ValueCell enabledCell, ValueCell modeCell) {
    this.panel = panel;
    this.enabledCell = enabledCell;
    this.modeCell = modeCell;
  }

  public final void refresh() {
    // The enabled cell is read only when all widget controls are enabled.
    boolean enabled = this.panel.actionWidget.allEnabled() && ((Boolean)this.enabledCell.getValue()).booleanValue();
    LabelFormatter label = this.modeCell.hasValue() && this.modeCell.getValue() == SecurityMode.WPA2 ? Strings.WPA2_MODE_NOTE : Strings.DEFAULT_MODE_NOTE;
    this.panel.subtitleLabel.setText(label.format(new String[0]));
    this.panel.subtitleLabel.setVisible(enabled);
  }
}
