/*
 * Mouse handler that records the clicked row as the panel's selected index and then runs the
 * action.
 */
package unnamed;

import java.awt.event.MouseEvent;

final class RowClickAction extends ClickHandler
{

    RowClickAction(TablePanel state, Refreshable2 action)
    {
        this.state = state;
        this.action = action;
    }

    public final void mouseClicked(MouseEvent event)
    {
        // No check for a negative row is made, so the action runs even when no row lies under the
        // point.
        state.selectedIndex = state.table.rowAtPoint(event.getPoint());
        action.refresh();
    }

    private Refreshable2 action;
    private TablePanel state;
}
