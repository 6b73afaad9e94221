/*
 * Adds the row under the mouse pointer to the table's selection as the mouse moves.
 */
package unnamed;

import java.awt.event.MouseEvent;

final class RowHoverSelector extends ClickHandler {

    RowHoverSelector(final TablePanel panel) {
        state = panel;
    }

    public final void mouseMoved(final MouseEvent event) {
        int i;
        if((i = state.table.rowAtPoint(event.getPoint())) >= 0) {
            // Adds rather than replaces, so under a multiple-interval selection model the hovered
            // rows accumulate.
            state.table.getSelectionModel().addSelectionInterval(i, i);
        }
    }

    private TablePanel state;
}
