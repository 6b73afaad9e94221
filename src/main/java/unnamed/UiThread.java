package unnamed;

import javax.swing.SwingUtilities;

/**
 * Runs work on the Swing event thread.
 */
public final class UiThread {
    private UiThread() {
    }

    /**
     * Runs the task now when called on the event thread, otherwise queues it there.
     */
    public static void invoke(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }
}
