/*
 * For each action event, runs chooseFirstFile and then refreshFirstField on the settings panel, in
 * that order, so the refresh comes after the choice.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener4
  implements ActionListener
{
  private SettingsPanel panel;

  RefreshActionListener4(SettingsPanel parent)
  {
    this.panel = parent;
  }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    SettingsPanel parent = this.panel;

    parent.chooseFirstFile();

    parent.refreshFirstField();
  }
}
