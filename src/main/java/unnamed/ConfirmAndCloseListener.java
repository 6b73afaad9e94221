package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the dialog with the confirming flag set, then closes it.
 *
 */
final class ConfirmAndCloseListener implements ActionListener {
    private SnmpUserDialog dialog;


    ConfirmAndCloseListener(SnmpUserDialog dialog) {
        this.dialog = dialog;
    }


    public void actionPerformed(ActionEvent e) {
        // The message has to be updated with the confirming flag before dispose, while the dialog
        // is still open.
        dialog.updateMessage(true);
        dialog.dispose();
    }
}
