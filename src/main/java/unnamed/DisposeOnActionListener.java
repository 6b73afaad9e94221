package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action which closes the dialog without doing anything else.
 *
 */
final class DisposeOnActionListener implements ActionListener {
    private SnmpUserDialog dialog;


    DisposeOnActionListener(SnmpUserDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * This closes the dialog without confirming anything.
     */
    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
