/*
 * Calls close on the owning dialog for every action event, without looking at the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the dialog on an action
 */
final class SaveActionHandler implements ActionListener {

  private ResolutionDialog owner;

  SaveActionHandler(ResolutionDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.close();
  }
}
