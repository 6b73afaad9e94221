/*
 * Swing border that paints a rounded background and outline around a component. thickness sets the
 * top and bottom insets and the corner size, while leftOffset and rightOffset shrink the side
 * insets. paintBorder fills the component background as a rounded rectangle, then each paint in
 * extraPaints over it, then draws a thin outline in lineColor or the component's foreground.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.border.AbstractBorder;

/**
 * Rounded line border class which can have multiple
 * paint/color layers drawn to it.
 */
public class RoundedBorder2 extends AbstractBorder
{

    private Color lineColor;
    /**
     * Besides the insets, drives the corner arc thickness*7/2 with integer division: 1 gives 3, 3
     * gives 10.
     */
    private int thickness;
    /**
     * Fixed at 0.5, so the outline width never follows thickness.
     */
    private Stroke stroke = new BasicStroke(0.5f);
    private List extraPaints = new ArrayList();
    private int leftOffset;
    private int rightOffset;

    public RoundedBorder2(final int thickness)
    {
        this.thickness = thickness;
    }

    /* the given thickness is ignored, the border is always 1 thick. */
    public RoundedBorder2(final int thickness, final Color color)
    {
        this(1);
        this.setLineColor(color);
    }

    /* the given thickness is ignored, the border is always 3 thick. */
    public RoundedBorder2(final int thickness, final int leftOffset, 
                final int rightOffset)
    {
        this(3);
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    public final void setLineColor(final Color lineColor)
    {
        this.lineColor = lineColor;
    }

    /**
     * Side insets never go below 0: thickness 3 with leftOffset 1 and rightOffset 5 gives top 3,
     * left 2, bottom 3, right 0.
     */
    public Insets getBorderInsets(final Component component)
    {
        return new Insets(thickness,   /* top */
                        Math.max(0, thickness - leftOffset) /* left */, 
                        thickness,   /* bottom */
                        Math.max(0, thickness - rightOffset) /* right */ );
    }

    public void paintBorder(final Component component, final Graphics graphics,
                        final int x, final int y, final int width, final int height)
    {
        int arcHeight = thickness * 7 / 2;
        int arcWidth = thickness * 7 / 2;
        // drawRoundRect covers one pixel more than its width and height, so the outline uses
        // width-1 and height-1 to stay inside the component.
        int lineHeight = height-1; int lineWidth = width-1;

        // Works on a copy of the graphics so the antialiasing hint, paint and stroke set below do
        // not carry over to the caller; the copy is disposed at the end.
        final Graphics2D graphics2D = (Graphics2D) graphics.create();
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // For an opaque component the whole rectangle is first filled with the parent's
        // background, so the corners outside the rounded shape show the parent colour; without a
        // parent, getParent() returns null and this throws NullPointerException.
        if (component.isOpaque()) 
        {
            graphics2D.setColor(component.getParent().getBackground());
            graphics2D.fillRect(x, y, width, height);
        }

        Paint bgPaint = component.getBackground();
        graphics2D.setPaint(bgPaint);
        // The fill uses the full width and height, while the outline below uses one less.
        graphics2D.fillRoundRect(x, y, width, height, arcWidth, arcHeight);

        /* fill with each extra paint on top of the background fill above. */
        final Iterator iterator = extraPaints.iterator();
        for (; iterator.hasNext(); )
        {
            final Paint paint = (Paint) iterator.next();
            graphics2D.setPaint(paint);
            graphics2D.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        }
        
        /* Draw outer line of the border */
        if (lineColor == null) {
            graphics2D.setColor(component.getForeground());
        } else
            graphics2D.setColor(this.lineColor);
        graphics2D.setStroke(stroke);
        graphics2D.drawRoundRect(x, y, lineWidth, lineHeight, arcWidth, arcHeight);
        graphics2D.dispose();
    }
}
