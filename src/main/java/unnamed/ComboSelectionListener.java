/*
 * Action listener that saves the owner dialog's current value under the name chosen in its combo,
 * then marks that name selected and refreshes the buttons.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboSelectionListener implements ActionListener {
    private TableSelectionDialog owner;
    
    ComboSelectionListener(TableSelectionDialog owner) {
        this.owner = owner;
    }
    public void actionPerformed(ActionEvent e) {
            // The selected item is cast to String, so the combo model must hold only strings or
            // null.
            final String name = (String) 
                    this.owner.nameModel.getSelectedItem();
            this.owner.lookup.save(this.owner.context, 
                    name, TableSelectionDialog.currentValue(this.owner));
            TableSelectionDialog.setSelectedName(this.owner, name);
            this.owner.updateButtons();
        }}
