/*
 * On each action event, replaces the owner's output area text with the current contents of its
 * buffer.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatusTextListener
implements ActionListener
{
  private TelnetConsole owner;


  StatusTextListener(TelnetConsole aOwner)
  {
    owner = aOwner;
  }


  public final void actionPerformed(ActionEvent aAE)
  {
    owner.outputArea.setText(owner.buffer.toString());
  }
}
