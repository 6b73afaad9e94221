/*
 * Refresh callback that sets the panel's visibility from a security-mode cell. With a value, the
 * first flag comes from the panel's resolution of the mode and the second flag is true only for
 * WPA2. With no value, both flags are false.
 */
package unnamed;

import portal.publishers.ValueCell;

final class PowerStateUpdater implements Refreshable2 {
  private ValueCell powerValue;
  private MainPanel owner;

  PowerStateUpdater(MainPanel owner, ValueCell powerValue) {
    this.owner = owner;
    this.powerValue = powerValue;
  }

  public final void refresh() {
    if (this.powerValue.hasValue()) {
      this.owner.updateVisibility(MainPanel.resolveMode(this.owner, (SecurityMode)this.powerValue.getValue()), this.powerValue.getValue() == SecurityMode.WPA2);
    } else {
      this.owner.updateVisibility(false, false);
    }
  }
}
