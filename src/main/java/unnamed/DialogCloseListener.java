/*
 * Closes the selection dialog on any action without storing a result, unlike
 * ApplySelectionListener, which saves the current value before disposing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener that disposes the {@link TableSelectionDialog}.
 */
final class DialogCloseListener implements ActionListener {
    private TableSelectionDialog dialog;

    DialogCloseListener(TableSelectionDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        dialog.dispose();
    }
}
