package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.border.Border;

/**
 * Rounded border in a plain color that draws a small filled dot at the model's location while the model is not active.
 */
public final class RoundedDotBorder implements Border {

    private PointSource model;
    private static Insets insets = new Insets(4, 7, 4, 7);
    private Color color = new Color(0x3f78bb);

    public RoundedDotBorder(final PointSource model) {
        this.model = model;
    }

    public RoundedDotBorder(final PointSource model, final Color color) {
        this.model = model;
        this.color = color;
    }

    public final void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height) {

        /* Don't try to draw it if it's too small */
        if (width <= 14 || height <= 14) {
            return;
        }

        final Graphics2D g2 = (Graphics2D) g;
        // The rectangle is inset 3 pixels on each side, with 1 pixel off for the stroke, at corner
        // radius 6.
        final RoundedBorder roundedBorder = new RoundedBorder(x + 3, y, width - 6 - 1, height - 1, 6);

        roundedBorder.setFillColor(c.getBackground());
        roundedBorder.setLineColor(color);
        roundedBorder.setStrokeWidth(2);
        roundedBorder.paint(g2);

        final Point currentLocation = model.getLocation();
        final Rectangle bounds = c.getBounds();

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        if (model.isActive() == false) {

            /* Keep the dot inside the component on the side nearest to the location */
            final int dotX = currentLocation.x < bounds.getCenterX() ? currentLocation.x - bounds.x : currentLocation.x - bounds.x - 6;

            g2.fillOval(dotX, currentLocation.y - bounds.y - 3, 6, 6);
        }

        // The hints and stroke are reset because the Graphics may be shared with other painting.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
        g2.setStroke(new BasicStroke());

    }

    public final Insets getBorderInsets(final Component c) {
        return insets;
    }

    public final boolean isBorderOpaque() {
        return false;
    }

}
