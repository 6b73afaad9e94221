package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Refreshes the dialog's options on an action
 */
final class RefreshActionHandler implements ActionListener {

  private ResolutionDialog owner;

  RefreshActionHandler(ResolutionDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    // Same action as ReloadActionHandler; both call applySelectedSize on the owning dialog.
    ResolutionDialog.applySelectedSize(owner);
  }
}
