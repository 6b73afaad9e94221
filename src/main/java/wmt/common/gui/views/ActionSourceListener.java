/*
 * Forwards every action event to the settings panel's handleAction, passing only the event source
 * so the panel can tell which control fired.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionSourceListener
  implements ActionListener
{
  private SettingsPanel panel;

  ActionSourceListener(SettingsPanel parent)
  {
    this.panel = parent;
  }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    this.panel.handleAction(actionEvent.getSource());
  }
}
