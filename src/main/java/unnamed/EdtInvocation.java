/*
 * Shows a warning dialog on the owner chain's window, with a message built from the hex-decoded
 * label. The first option refreshes through the callback, and any other answer exits the JVM.
 */
package unnamed;

import javax.swing.JOptionPane;

final class EdtInvocation
  implements Runnable
{
  private InvokeLaterRunnable2 owner;

  EdtInvocation(InvokeLaterRunnable2 invokelaterrunnable2)
  {
    owner = invokelaterrunnable2;
  }

  public final void run()
  {
    Object obj = GuiManager.createMessageComponent(new String(HexCodec.decode(owner.owner.label)));

    // Option type 2 is OK_CANCEL_OPTION and message type 2 is WARNING_MESSAGE. Closing the dialog
    // returns -1, which also leads to the exit branch.
    int i = JOptionPane.showOptionDialog(owner.owner.owner.window, obj, Messages.WARNING_DIALOG_TITLE.format(new String[0]), 2, 2, null, null, null);

    if (i == 0) {
      owner.owner.callback.refresh();
    } else {
      System.exit(0);
    }
  }
}
