/*
 * Passes each action event, whole, to the restore panel's onCancel, so any control using this
 * listener triggers the panel's cancel handling.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener
  implements ActionListener
{
  private ConfigRestorePanel target;

  ForwardingActionListener(ConfigRestorePanel panel)
  {
    this.target = panel;
  }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    this.target.onCancel(actionEvent);
  }
}
