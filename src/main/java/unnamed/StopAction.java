package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The button of a result grid's toolbar: it stops the edit in progress, so the typed value is
 * taken into the grid's data.
 */
final class StopAction implements ActionListener
{
    private ResultGrid grid;

    StopAction(ResultGrid grid) {
        this.grid = grid;
    }

    public final void actionPerformed(ActionEvent event) {
        grid.stopEditing();
    }
}
