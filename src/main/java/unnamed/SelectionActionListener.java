package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Copies the first selected row of the panel's table into the other selected rows.
 */
final class SelectionActionListener implements ActionListener {
    private final SelectionPanel2 owner;

    SelectionActionListener(SelectionPanel2 owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        // Edits in progress are finished first, so the copied row holds what the user typed.
        this.owner.tableHolder.stopEditing();
        SelectionPanel2.fillSelection(this.owner, this.owner.selectionModel.getMinSelectionIndex(),
                this.owner.selectionModel.getMaxSelectionIndex());
    }
}
