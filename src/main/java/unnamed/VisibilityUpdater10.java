/*
 * Shows the component only when the source cell is valid and holds a status that reports a known
 * source, and hides it otherwise. In either case it then refreshes the owning slot panel.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

final class VisibilityUpdater10 implements Refreshable2 {
  private ValueCell source;
  private JComponent component;
  private SlotPanel owner;

  VisibilityUpdater10(SlotPanel owner, ValueCell source, JComponent component) {
    this.owner = owner;
    this.source = source;
    this.component = component;
  }

  public void refresh() {
    if (source.isValid()) {
      StatusKind status = (StatusKind) source.getValue();
      // A valid cell holding null also hides the component.
      component.setVisible(status != null && status.isKnownSource());
    } else {
      component.setVisible(false);
    }
    // Runs in both branches, after visibility has been set.
    owner.refresh();
  }
}
