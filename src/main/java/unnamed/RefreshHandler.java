/*
 * Re-evaluates the dialog's buttons on every document change, whether text was inserted or removed
 * or attributes changed, with all three events routed through handle.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class RefreshHandler implements DocumentListener {
    private TableSelectionDialog owner;

    RefreshHandler(TableSelectionDialog dialog) {
        owner = dialog;
    }

    public final void handle()
    {
        owner.updateButtons();
    }

    public final void insertUpdate(DocumentEvent event)
    {
        handle();
    }

    public final void removeUpdate(DocumentEvent event)
    {
        handle();
    }

    public final void changedUpdate(DocumentEvent event)
    {
        handle();
    }
}
