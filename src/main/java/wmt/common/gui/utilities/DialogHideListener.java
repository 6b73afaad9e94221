/*
 * Action listener that hides the JDialog it was given; for a modal dialog this lets the blocked
 * show call return.
 */
package wmt.common.gui.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogHideListener
  implements ActionListener
{
  private JDialog owner;

  DialogHideListener(JDialog owner)
  {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent event) {
    owner.hide();
  }
}
