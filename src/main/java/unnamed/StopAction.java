package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The button of a result grid's toolbar: it stops the filtering of the rows, setting the grid's
 * filter cell to true (hasFilter is true only while that cell holds false).
 */
final class StopAction implements ActionListener
{
    private ResultGrid grid;

    StopAction(ResultGrid grid) {
        this.grid = grid;
    }

    public final void actionPerformed(ActionEvent event) {
        if (grid.filterPublisher != null) {
            grid.filterPublisher.setValue(Boolean.TRUE);
        }
    }
}
