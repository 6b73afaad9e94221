package portal.publishers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * The progress dialog's button: before the work has started it cancels the source, and in any case
 * it closes the dialog.
 */
final class CancelListener implements ActionListener {
    private final boolean[] started;
    private final boolean[] done;
    private final IndexedSource source;
    private final JDialog dialog;

    CancelListener(boolean[] started, boolean[] done, IndexedSource source, JDialog dialog) {
        this.started = started;
        this.done = done;
        this.source = source;
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        if (!started[0] && !done[0]) {
            source.reset();
        }
        dialog.setVisible(false);
        dialog.dispose();
    }
}
