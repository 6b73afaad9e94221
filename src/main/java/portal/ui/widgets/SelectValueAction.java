/*
 * A list action that adds a fixed value to an EditableListWidget's state and selects the last row.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.ValueCollector2;

final class SelectValueAction implements ActionListener {
    private Object value;
    private EditableListWidget owner;

    SelectValueAction(EditableListWidget owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    public final void actionPerformed(ActionEvent e) {
        // Editing is stopped first so a pending cell edit is committed before the list changes.
        this.owner.stopEditing();
        if (this.owner.state instanceof ValueCollector2) {
            ((ValueCollector2) this.owner.state).add2(this.value);
        }
        // The last row is selected whether or not the state accepted the add.
        int row = this.owner.state.size2() - 1;
        this.owner.table.getSelectionModel().setSelectionInterval(row, row);
    }
}
