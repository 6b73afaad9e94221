/*
 * On any action, opens the menu factory's dialog with the window holding the owner's content panel
 * as its parent. A window that is not a JFrame fails the cast.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

final class WindowOpenAction implements ActionListener
{
  private SettingsPanel owner;

  WindowOpenAction(SettingsPanel settingsPanel)
  {
    owner = settingsPanel;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.owner.menuFactory.openDialog((JFrame)SwingUtilities.windowForComponent(owner.contentPanel));
  }
}
