package unnamed;

import java.awt.Point;

import javax.swing.JViewport;

/**
 * The row viewport of a result grid: when the rows scroll sideways, the header viewport is moved
 * to the same x position, so the column headers stay over their columns.
 */
final class SyncedViewport extends JViewport
{
    private ResultGrid grid;
    private JViewport header;

    SyncedViewport(ResultGrid grid, JViewport header) {
        this.grid = grid;
        this.header = header;
    }

    public final void setViewPosition(Point position) {
        super.setViewPosition(position);
        if (header != null && header.getView() != null) {
            header.setViewPosition(new Point(position.x, 0));
        }
    }
}
