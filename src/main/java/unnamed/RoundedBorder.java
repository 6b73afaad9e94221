/*
 * Paints a filled rectangle of fixed position and size whose corners are rounded or square, with
 * an outline on any chosen sides. paint fills the body as a center block plus four edge strips and
 * then handles each corner. A corner gets a quarter-circle fill and arc when both sides meeting
 * there are on, and otherwise a square fill plus short straight lines for whichever of its two
 * sides are on. It then draws the straight middle of each enabled side and restores the default
 * stroke and antialiasing hint. Setters change colors and side flags for later paint calls.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public final class RoundedBorder
{
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private int radius;
    private Color fillColor;
    private Color lineColor;
    private boolean left;
    private boolean right;
    private boolean top;
    private boolean bottom;
    private int strokeWidth;

    {
        // Defaults are a white fill, a black outline, all four sides drawn and a stroke width of
        // 1.
        fillColor = Color.WHITE;
        lineColor = Color.BLACK;
        left = true;
        right = true;
        top = true;
        bottom = true;
        strokeWidth = 1;
    }

    public RoundedBorder(int x, int y, int w, int h, int radius)
    {
        this.x = x;
        this.y = y;
        width = w;
        height = h;
        this.radius = radius;
    }

    public final void paint(Graphics2D graphics)
    {
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setStroke(new BasicStroke(strokeWidth));
        (graphics).setColor(fillColor);
        (graphics).fillRect(x + radius, y + radius, width - (radius << 1), height - (radius << 1));
        (graphics).fillRect(x + radius, y, width - (radius << 1), radius);
        (graphics).fillRect(x + radius, (y + height) - radius, width - (radius << 1), radius);
        (graphics).fillRect(x, y + radius, radius, height - (radius << 1));
        (graphics).fillRect((x + width) - radius, y + radius, radius, height - (radius << 1));
        (graphics).setColor(fillColor);
        // Corner boxes are radius*2 wide because an arc's box is its diameter. With x=0, y=0,
        // width=100, height=40 and radius=8, the body fills 8..92 by 8..32, and the top-left arc
        // sits in the 16x16 box at the origin, sweeping from 90 to 180 degrees. Width and height
        // must be at least twice the radius, or the body widths go negative and those rectangles
        // are not drawn.
        if(left && top)
        {
            (graphics).fillArc(x, y, radius << 1, radius << 1, 90, 90);
            (graphics).setColor(lineColor);
            (graphics).drawArc(x, y, radius << 1, radius << 1, 90, 90);
        } else
        {
            (graphics).fillRect(x, y, radius, radius);
            (graphics).setColor(lineColor);
            // With a square corner, each side that is still on gets a stub one radius long from
            // the corner point, which meets the middle segment drawn at the end.
            if(left)
                (graphics).drawLine(x, y, x, y + radius);
            if(top)
                (graphics).drawLine(x, y, x + radius, y);
        }
        if(left && bottom)
        {
            (graphics).setColor(fillColor);
            (graphics).fillArc(x, (y + height) - (radius << 1), radius << 1, radius << 1, 180, 90);
            (graphics).setColor(lineColor);
            (graphics).drawArc(x, (y + height) - (radius << 1), radius << 1, radius << 1, 180, 90);
        } else
        {
            (graphics).setColor(fillColor);
            (graphics).fillRect(x, (y + height) - radius, radius, radius);
            (graphics).setColor(lineColor);
            if(bottom)
                (graphics).drawLine(x, y + height, x + radius, y + height);
            if(left)
                (graphics).drawLine(x, y + height, x, (y + height) - radius);
        }
        if(right && top)
        {
            (graphics).setColor(fillColor);
            (graphics).fillArc((x + width) - (radius << 1), y, radius << 1, radius << 1, 0, 90);
            (graphics).setColor(lineColor);
            (graphics).drawArc((x + width) - (radius << 1), y, radius << 1, radius << 1, 0, 90);
        } else
        {
            (graphics).setColor(fillColor);
            (graphics).fillRect((x + width) - radius, y, radius, radius);
            (graphics).setColor(lineColor);
            if(top)
                (graphics).drawLine(x + width, y, (x + width) - radius, y);
            if(right)
                (graphics).drawLine(x + width, y, x + width, y + radius);
        }
        // The last corner uses the quarter from 270 to 360 degrees, which is the lower right in
        // Java 2D's counter-clockwise angles.
        if(right && bottom)
        {
            (graphics).setColor(fillColor);
            (graphics).fillArc((x + width) - (radius << 1), (y + height) - (radius << 1), radius << 1, radius << 1, 270, 90);
            (graphics).setColor(lineColor);
            (graphics).drawArc((x + width) - (radius << 1), (y + height) - (radius << 1), radius << 1, radius << 1, 270, 90);
        } else
        {
            (graphics).setColor(fillColor);
            (graphics).fillRect((x + width) - radius, (y + height) - radius, radius, radius);
            (graphics).setColor(lineColor);
            if(right)
                (graphics).drawLine(x + width, y + height, x + width, (y + height) - radius);
            if(bottom)
                (graphics).drawLine(x + width, y + height, (x + width) - radius, y + height);
        }
        (graphics).setColor(lineColor);
        // Middle segments run between the corner regions, from radius to size minus radius, so
        // they join the arcs or stubs.
        if(left)
            (graphics).drawLine(x, y + radius, x, (y + height) - radius);
        if(top)
            (graphics).drawLine(x + radius, y, (x + width) - radius, y);
        if(right)
            (graphics).drawLine(x + width, y + radius, x + width, (y + height) - radius);
        if(bottom)
            (graphics).drawLine(x + radius, y + height, (x + width) - radius, y + height);
        (graphics).setStroke(new BasicStroke());
        // Stroke and antialiasing are put back so later painting on the same Graphics2D is
        // unaffected, while the color is left as the line color.
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }

    public final void setFillColor(Color color)
    {
        fillColor = color;
    }

    public final void setLineColor(Color color)
    {
        lineColor = color;
    }

    /**
     * The side flags decide both which outlines are drawn and whether each corner is rounded,
     * since a corner is rounded only when both of its sides are on.
     */
    public final void setLeft(boolean value)
    {
        left = value;
    }

    public final void setRight(boolean value)
    {
        right = value;
    }

    public final void setTop(boolean value)
    {
        top = value;
    }

    public final void setBottom(boolean value)
    {
        bottom = value;
    }

    public final void setStrokeWidth(int width)
    {
        strokeWidth = 2;
    }
}
