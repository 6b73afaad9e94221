package portal.publishers;

import javax.swing.JDialog;

/**
 * Shows the dialog; queued on the event thread, so the caller goes on before a modal dialog
 * closes.
 */
final class ShowDialogTask implements Runnable {
    private final JDialog dialog;

    ShowDialogTask(JDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
        dialog.setVisible(true);
    }
}
