/*
 * On each selection change, makes sure some row is selected and publishes the element at the
 * selected row.
 */
package portal.ui.widgets;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener implements ListSelectionListener {
    private EditableListWidget owner;

    SelectionChangeListener(EditableListWidget owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        this.owner.ensureSelection();
        int row = this.owner.table.getSelectedRow();
        // The range check keeps a selection left over from an older, longer list from publishing
        // past the end.
        if (this.owner.state != null && this.owner.state.isSettled() && row >= 0 && row < this.owner.state.size2()) {
            this.owner.changes.publish(this.owner.state.getAt(row));
        }
    }
}
