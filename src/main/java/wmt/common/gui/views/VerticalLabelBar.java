package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A name written upwards beside the rows it labels. The rows are the added children: the bar
 * spans from the top of the highest child to the bottom of the lowest, and LayerPanel paints it
 * at the side of those rows.
 */
public final class VerticalLabelBar {

    public static final Color TEXT_COLOR = Color.DARK_GRAY;

    public static final Color HIGHLIGHT = new Color(225, 232, 240);

    private final String name;

    private final List children = new ArrayList();

    public VerticalLabelBar(String name) {
        this.name = name;
    }

    public final void addChild(Component child) {
        children.add(child);
    }

    public final String getName() {
        return name;
    }

    /**
     * Fills the bar's span over the given width and writes the name upwards, centred in it; with
     * no child shown nothing is painted. A name longer than the span is cut at its edges.
     */
    public final void paintLabel(Graphics2D g, int width) {
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Iterator it = children.iterator(); it.hasNext();) {
            Component child = (Component) it.next();
            if (!child.isVisible()) {
                continue;
            }
            top = Math.min(top, child.getY());
            bottom = Math.max(bottom, child.getY() + child.getHeight());
        }
        if (top >= bottom) {
            return;
        }
        g.setColor(HIGHLIGHT);
        g.fillRect(0, top, width, bottom - top);
        if (name == null) {
            return;
        }
        FontMetrics metrics = g.getFontMetrics();
        int textWidth = metrics.stringWidth(name);
        AffineTransform saved = g.getTransform();
        java.awt.Shape clip = g.getClip();
        g.clipRect(0, top, width, bottom - top);
        g.setColor(TEXT_COLOR);
        // Rotated a quarter turn back, so the text reads from bottom to top.
        g.translate((width + metrics.getAscent() - metrics.getDescent()) / 2, (top + bottom + textWidth) / 2);
        g.rotate(-Math.PI / 2);
        g.drawString(name, 0, 0);
        g.setTransform(saved);
        g.setClip(clip);
    }
}
