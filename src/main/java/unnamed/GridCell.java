/*
 * Mutable grid position with start coordinates, step sizes and an index that starts at zero; the
 * layout and end arguments are not kept.
 */
package unnamed;

public final class GridCell
{
    public GridCell(final RowLayout layout,
	    final int origin,
	    final int i,
	    final int end,
	    final int to,
	    final int from)
    {
	super();
	this.startX = origin;
	this.startY = i;
	this.index = 0;
	this.stepX = to;
	this.stepY = from;
    }

    public int startX;
    public int startY;
    public int index;
    public int stepX;
    public int stepY;
}
