/*
 * Refresh callback that applies a value cell's publisher to the main panel. It does so only when
 * four conditions hold: all of the widget's controls are enabled, the panel's status publisher
 * holds false, the cell is not already active on the panel, and the cell is available.
 */
package unnamed;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

final class ControlEnabler implements Refreshable2 {
  private WidgetUpdateHelper enabledControl;
  private ValueCell valueOperation;
  private MainPanel owner;

  ControlEnabler(MainPanel owner, WidgetUpdateHelper enabledControl, ValueCell valueOperation) {
    this.owner = owner;
    this.enabledControl = enabledControl;
    this.valueOperation = valueOperation;
  }

  public final void refresh() {
    if (this.enabledControl.allEnabled() && !((Boolean)this.owner.statusPublisher.getValue()).booleanValue() && !MainPanel.isPublisherActive(this.owner, this.valueOperation) && this.valueOperation.isAvailable()) {
      MainPanel.applyPublisher(this.owner, this.valueOperation, null, null);
    }
  }
}
