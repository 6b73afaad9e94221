package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK or Cancel of a list selection dialog.
 */
final class ListSelectionDialogAction implements ActionListener {

    private final ListSelectionDialog dialog;
    private final boolean accept;

    ListSelectionDialogAction(ListSelectionDialog dialog, boolean accept) {
        this.dialog = dialog;
        this.accept = accept;
    }

    public final void actionPerformed(ActionEvent event) {
        this.dialog.close(this.accept);
    }
}
