/*
 * An action that, when fired, ends the owning NumericCellEditor's current edit by calling its
 * stopCellEditing.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class StopEditingAction extends AbstractAction {
    private NumericCellEditor owner;

    StopEditingAction(final NumericCellEditor owner) {
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        this.owner.stopCellEditing();
    }
}
