package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RowEnterKeyAction extends KeyAdapter
{

    RowEnterKeyAction(TablePanel state, Refreshable2 action)
    {
        this.state = state;
        this.action = action;
    }

    public final void keyTyped(KeyEvent event)
    {
        // typed events carry no key code, so the Enter key is recognised by its character
        if(event.getKeyChar() == '\n') {
            state.selectedIndex = state.table.getSelectedRow();
            // Nothing is done when no row is selected.
            if(state.selectedIndex >= 0) {
                action.refresh();
            }
        }
    }

    private Refreshable2 action;
    private TablePanel state;
}
