package unnamed;

import javax.swing.SwingUtilities;

/**
 * Thread whose only work is to queue a runnable built from itself onto the Swing event thread.
 */
final class InvokeLaterThread extends Thread {
    final String label;
    final Refreshable2 callback;
    final GuiManager owner;

    public InvokeLaterThread(GuiManager guiactivator, String s, Refreshable2 refreshable) {
        super();
        owner = guiactivator;
        label = s;
        callback = refreshable;
    }

    public final void run() {
        // The thread ends at once; the label, callback and owner are read later on the event
        // thread.
        SwingUtilities.invokeLater(new InvokeLaterRunnable2(this));
    }
}
