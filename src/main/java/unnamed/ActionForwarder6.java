/*
 * Forwards each action event it receives, unchanged, to the action handler of the license dialog
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder6 implements ActionListener {
  private LicenseDialog target;

  ActionForwarder6(LicenseDialog target) {
    this.target = target;
  }

  public void actionPerformed(ActionEvent e) {
    target.actionPerformed(e);
  }
}
