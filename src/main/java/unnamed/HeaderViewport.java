package unnamed;

import java.awt.Dimension;

import javax.swing.JViewport;

/**
 * The column header viewport of a result grid: it shows the grid table's header and keeps its
 * width to the width of the table, so the header scrolls with the rows.
 */
final class HeaderViewport extends JViewport
{
    private ResultGrid grid;

    HeaderViewport(ResultGrid grid)
    {
        this.grid = grid;
        setView(grid.getTable().getTableHeader());
    }

    public final Dimension getPreferredSize()
    {
        Dimension size = super.getPreferredSize();
        return new Dimension(grid.getTable().getPreferredSize().width, size.height);
    }
}
