package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener that stores the selection of the {@link TableSelectionDialog}, passes it on when it has a
 * target, and disposes the dialog.
 */
final class ApplySelectionListener implements ActionListener {
    private TableSelectionDialog dialog;

    ApplySelectionListener(TableSelectionDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        // The result is stored before it is passed on, so the dialog holds it even when there is
        // no target.
        dialog.result = TableSelectionDialog.currentValue(dialog);

        if (dialog.result.getName() != null) {
            dialog.lookup.save(dialog.context, dialog.result.getName(), dialog.result);
        }

        // Disposed last, after the selection has been handed to the lookup.
        dialog.dispose();
    }
}
