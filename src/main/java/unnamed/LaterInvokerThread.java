package unnamed;

import javax.swing.SwingUtilities;

/**
 * Thread that posts a message task to the event dispatch thread.
 */
final class LaterInvokerThread extends Thread {

  final GuiManager owner;

  LaterInvokerThread(final GuiManager someOwner) {

    this.owner = someOwner;

  }

  public final void run() {

    final String result = Strings.threadName.get(new String[]{});

    // The message task runs on the event dispatch thread, never on this thread.
    SwingUtilities.invokeLater(new MessageUpdateTask(this, result));

  }

}
