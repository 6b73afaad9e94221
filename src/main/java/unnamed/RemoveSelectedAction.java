/*
 * Action that trims the name selected in the dialog, removes it from the lookup for the dialog's
 * context and from the name list, then updates the dialog's buttons.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveSelectedAction implements ActionListener
{
    private TableSelectionDialog dialog;
    
    RemoveSelectedAction(final TableSelectionDialog tableSelectionDialog) {
        this.dialog = tableSelectionDialog;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        final String selectedItem = ((String)this.dialog.nameModel.getSelectedItem()).trim();
        this.dialog.lookup.remove2(this.dialog.context, selectedItem);
        this.dialog.nameModel.removeElement(selectedItem);
        this.dialog.updateButtons();
    }
}
