/*
 * Shows a single pie chart with one slice per queue value. Slice colours come from a fixed
 * palette, offset by the entries argument. The chart total is the sum of the values, and the
 * diameter rule depends on whether labels are shown. The panel can also paint the chart into a
 * given rectangle and pushes background colours down to its children.
 */
package portal.config.ethernet.erps;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JPanel;

import unnamed.PieChart;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class QueueChartPanel extends JPanel
{
    private static Color palette[] = {
        Color.BLACK, PortalLookAndFeel.darkGreenColor, Color.RED, PortalLookAndFeel.orangeColor, Color.YELLOW, Color.GREEN, Color.BLUE, PortalLookAndFeel.greenColor
    };
    private final PieChart chart;

    public QueueChartPanel(int entries, List values, boolean labels)
    {
        super(new BorderLayout());
        int total = 0;
        // Each element must be a non-null Integer, because the values are unboxed here and again
        // in the slice loop.
        for (Integer temp : (List<Integer>) values)
            total += temp.intValue();

        chart = new PieChart(total, labels);
        chart.setSliceColor(Color.BLACK);
        chart.setStroke(new BasicStroke(0.5F));
        chart.setFont(PortalLookAndFeel.getPlainSmallFont());
        chart.getComponent().setOpaque(false);
        // With labels, the diameter is 20 per value capped at 50, so 2 values give 40 and 4 give
        // 50. Without labels it is 12 plus (entries + value count) / 2 in integer division, so
        // entries 4 with 3 values gives 12 + 3 = 15.
        if (labels)
            chart.setDiameter(Math.min(20 * values.size(), 50));
        else
            chart.setDiameter(12 + (entries + values.size()) / 2);
        add(chart.getComponent());
        super.setOpaque(true);
        int index = 0;
        for (Integer temp2 : (List<Integer>) values)
        {
            int child = temp2.intValue();
            // Slice i uses palette colour (entries + i) mod 8, tinted by 0.75, and is labelled
            // Q(entries + i). For example, entries 6 and i = 3 give colour index 1 and the label
            // Q9.
            int intensity = entries + index;
            Color c = unnamed.LabeledWidget.tint(palette[intensity % palette.length], 0.75D);
            chart.addSlice(-index, c, child, labels ? (new StringBuffer()).append("Q").append(intensity).toString() : null);
            index++;
        }
    }

    /**
     * Paints the chart into bounds and returns count plus the chart diameter, so count 10 with
     * diameter 40 returns 50.
     */
    public final int paintInto(Graphics g, Rectangle bounds, int count)
    {
        chart.paint(g, bounds);
        return count + chart.getDiameter();
    }

    /**
     * The colour is copied to every child so the chart component shares the panel background.
     */
    public final void setBackground(Color color)
    {
        super.setBackground(color);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++)
            components[i].setBackground(color);
    }
}
