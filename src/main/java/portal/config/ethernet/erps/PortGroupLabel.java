/*
 * Draws a title followed by a row of queue charts, one per group, pushed to the right edge unless
 * the title needs the room. QueueChartPanel.paintInto both draws a chart and returns the next x
 * position. measureGroups runs that same painting to learn the total chart width.
 */
package portal.config.ethernet.erps;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class PortGroupLabel extends JLabel {

    private final String title;
    private final int total;
    private final List groups;

    public PortGroupLabel(String title, int total, List groups) {

        this.title = title;
        this.total = total;
        this.groups = groups;
    }

    @Override
    public void paint(Graphics g) {

        Dimension size = getSize();
        Rectangle bounds = new Rectangle(0, 0, size.width, size.height);
        // Measuring paints the charts at the left, so it must run before the background fill below
        // covers that output.
        int sharedWidth = measureGroups(g, bounds);
        int spentWidth = 0;
        // Charts start after the title or right-aligned, whichever is further: with width 200,
        // charts 80 wide and a title 50 wide, the charts start at 120.
        int labelWidth = Math.max(g.getFontMetrics().stringWidth(title) + 1, bounds.width - sharedWidth);
        g.setColor(getBackground());
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        g.setColor(getForeground());
        // This one title is drawn as base text with a superscript instead of verbatim.
        if ("Hybrid 2^x".equals(title)) {
            g.drawString("Hybrid 2", 1, CellRenderer.textBaseline(g, bounds));
            Rectangle stringBounds = g.getFontMetrics().getStringBounds("Hybrid 2", g).getBounds();
            // the exponent is drawn raised in a smaller font
            g.setFont(PortalLookAndFeel.getSmallFont());
            g.drawString("x", stringBounds.width + 1, CellRenderer.textBaseline(g, bounds) - stringBounds.height / 4);
        }
        else {
            g.drawString(title, 1, CellRenderer.textBaseline(g, bounds));
        }
        for (Iterator iterator = groups.iterator(); iterator.hasNext(); ) {
            List group = (List)iterator.next();
            spentWidth += group.size();
            QueueChartPanel chart = new QueueChartPanel(total - spentWidth, group, false);
            // Each chart starts one unit after where the previous one ended.
            labelWidth = chart.paintInto(g, new Rectangle(labelWidth, bounds.y, bounds.width, bounds.height), labelWidth) + 1;
        }
    }

    private int measureGroups(Graphics g, Rectangle bounds) {

        int spentWidth = 0;
        int finishedWidth = 0;
        for (Iterator iterator = groups.iterator(); iterator.hasNext(); ) {
            List group = (List)iterator.next();
            spentWidth += group.size();
            QueueChartPanel chart = new QueueChartPanel(total - spentWidth, group, false);
            finishedWidth = chart.paintInto(g, bounds, finishedWidth) + 1;
        }
        return finishedWidth;
    }

    @Override
    public Dimension getPreferredSize() {

        // A throwaway 1×1 image supplies a Graphics for font metrics when nothing is being
        // painted; it is disposed in finally.
        Graphics gr = new BufferedImage(1, 1, 2).getGraphics();
        try {
            gr.setFont(getFont());
            int labelWidth = gr.getFontMetrics().stringWidth(title);
            // Height is fixed at 20; width is title plus charts plus 2.
            return new Dimension(labelWidth + measureGroups(gr, getBounds()) + 2, 20);
        }
        finally {
            gr.dispose();
        }
    }
}
