package unnamed;

import javax.swing.JOptionPane;

/**
 * Shows the message of a {@link LaterInvokerThread} over the main window; it runs on the event
 * dispatch thread.
 */
final class MessageUpdateTask implements Runnable {

  private final LaterInvokerThread owner;
  private final String message;

  MessageUpdateTask(final LaterInvokerThread owner, final String message) {

    this.owner = owner;
    this.message = message;

  }

  public final void run() {

    JOptionPane.showMessageDialog(owner.owner.window, GuiManager.createMessageComponent(message));

  }

}
