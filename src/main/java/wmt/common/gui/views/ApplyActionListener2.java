/*
 * For each action event, runs chooseSecondFile and then refreshSecondField on the settings panel,
 * in that order, so the refresh comes after the choice.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyActionListener2
  implements ActionListener
{
  private SettingsPanel panel;

  ApplyActionListener2(SettingsPanel parent)
  {
    this.panel = parent;
  }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    SettingsPanel parent = this.panel;

    parent.chooseSecondFile();

    parent.refreshSecondField();
  }
}
