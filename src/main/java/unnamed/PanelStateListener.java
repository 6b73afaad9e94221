package unnamed;

import portal.publishers.CombinedTable;

final class PanelStateListener
  implements Refreshable2
{
  private CombinedTable slider;
  private SnmpUserPanel2 panel;

  PanelStateListener(SnmpUserPanel2 panel, CombinedTable table)
  {
    this.panel = panel;
    this.slider = table;
  }

  public final void refresh() {
    // Apply is enabled only while the button bar is active and the table has room for more rows.
    this.panel.applyButton.setEnabled((this.panel.buttonBar.allEnabled()) && (this.slider.size2() < this.slider.getSize()));
  }
}
