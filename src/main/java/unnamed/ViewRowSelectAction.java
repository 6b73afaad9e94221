/*
 * Action listener that stores the table's selected row as the panel's selected index and runs the
 * action only when a row is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewRowSelectAction implements ActionListener {

    ViewRowSelectAction(final TablePanel panel, final Refreshable2 action) {
        state = panel;
        this.action = action;
    }

    public final void actionPerformed(final ActionEvent event) {
        state.selectedIndex = state.table.getSelectedRow();
        // A negative index is still stored, but the action is skipped.
        if(state.selectedIndex >= 0) {
            action.refresh();
        }
    }

    private Refreshable2 action;
    private TablePanel state;
}
