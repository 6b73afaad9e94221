/*
 * Calls ResolutionDialog.applySelectedSize on the owning dialog each time the action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Refreshes the dialog's options on an action
 */
final class ReloadActionHandler implements ActionListener {

  private ResolutionDialog owner;

  ReloadActionHandler(ResolutionDialog owner) {
    this.owner = owner;
  }

  /**
   * The event's contents are not used.
   */
  public void actionPerformed(ActionEvent e) {
    ResolutionDialog.applySelectedSize(owner);
  }
}
