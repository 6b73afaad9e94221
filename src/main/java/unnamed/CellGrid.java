/*
 * Paints rounded cell borders over a layout's column and row sizes, drawing only the cells marked
 * as filled. Callers mark cells with fill or reset them all with clear, then call paint, which
 * rereads widths and heights from the layout on every call. A cell's border is drawn only on sides
 * whose neighbour is empty, so adjacent filled cells merge into one outlined region.
 * getColumnWidth and getRowHeight return the sizes stored by the last paint, so they need paint to
 * have run first.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

public final class CellGrid
{
    private FormLayout layout;
    private int[]                    widths;
    private int[]                    heights;
    private boolean[][]              cells;
    private final Color              lineColor;


    public CellGrid(FormLayout layout,
                    int columnCount, int rowCount, Color lineColor)
    {
        this.layout    = layout;
        this.lineColor = lineColor;
        // The fill flags are indexed [row][column] with 6 rows of 7 columns; getRowCount and
        // getColumnCount report these sizes, not the layout's.
        cells = new boolean[6][7];
    }


    public final void paint(Graphics2D g)
    {
        int[][] insets = layout.getColumnRowSizes();
        widths  = insets[0];
        heights = insets[1];
        Rectangle cell = new Rectangle();
        cell.x = (int)layout.getOrigin().getX();
        for (int column = 0; column < widths.length; column++) {
            cell.width = widths[column];
            cell.y     = (int)layout.getOrigin().getY();
            for (int row = 0; row < heights.length; row++) {
                cell.height = heights[row];
                Color activeColor = lineColor;
                Rectangle  r = cell;
                Graphics2D g2 = g;
                CellGrid me = this;
                // Each side's line is drawn only when the neighbour on that side is not filled;
                // isFilled reports false off the flag array, so cells on the array's edge get
                // their outer lines.
                if (me.isFilled(column, row)) {
                    RoundedBorder border = new RoundedBorder(r.x, r.y, r.width, r.height, 12);
                    border.setFillColor(activeColor);
                    border.setLineColor(Color.LIGHT_GRAY);
                    border.setLeft  (!me.isFilled(column-1, row));
                    border.setRight (!me.isFilled(column+1, row));
                    border.setBottom(!me.isFilled(column, row+1));
                    border.setTop   (!me.isFilled(column, row-1));
                    border.paint(g2);
                }
                cell.y += cell.height;
            }
            cell.x += cell.width;
        }
    }


    /**
     * Returns false for any negative index or one past the flag array, so neighbours can be probed
     * without range checks; for example isFilled(-1, 0) is false.
     */
    public final boolean isFilled(int col, int row)
    {
        return ((col < 0)
                || (row < 0)
                || (row >= cells.length)
                || (col >= cells[row].length))
               ? false
               : cells[row][col];
    }


    public final void fill(int col, int row)
    {
        cells[row][col] = true;
    }


    public final void clear()
    {
        for (int i = 0; i < cells.length; i++)
            for (int j = 0; j < cells[i].length; j++)
                cells[i][j] = false;
    }


    public final int getColumnCount()
    {
        return cells[0].length;
    }


    public final int getRowCount()
    {
        return cells.length;
    }


    public final int getColumnWidth(int col)
    {
        return widths[col];
    }


    public final int getRowHeight(int row)
    {
        return heights[row];
    }


    public final Point getOrigin()
    {
        return layout.getOrigin();
    }
}
