package unnamed;

import javax.swing.SwingUtilities;

/**
 * Hides a send dialog on the event thread: run there, it hides the dialog at once; run from any
 * other thread, it queues itself on the event thread.
 */
final class SafeHideTask implements Runnable {
    private final SendMessageDialog dialog;

    SafeHideTask(SendMessageDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(this);
            return;
        }
        this.dialog.setVisible(false);
    }
}
