/*
 * Draws thin horizontal rules and lays out a label between two of them to make a titled divider.
 * Each bar is a panel sized 4 by 1 that paints one line across its middle in its foreground
 * colour.
 */
package portal.config.ethernet.erps;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.FormLayout;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class SeparatorBar extends JPanel
{

    private SeparatorBar(Color lineColor, int height)
    {
        this.setForeground(lineColor);
        this.setMinimumSize(new Dimension(4, 1));
        this.setPreferredSize(new Dimension(4, 1));
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        // Drawn after the default painting so the line sits on top; a height of 9 puts it at y 4.
        g.drawLine(0, this.getHeight() / 2, this.getWidth(), this.getHeight() / 2);
    }

    public static JPanel createLabeledSeparator(String labelText)
    {
        Color lineColor = PortalLookAndFeel.getColor("SecondaryTwo");
        JPanel panel = new JPanel(new FormLayout());
        // The left bar fills its cell with 2 pixels of space before the label; the right bar
        // expands horizontally to take the spare width, with 2 pixels after the label.
        panel.add(new SeparatorBar(lineColor, 4), new wmt.common.gui.utilities.GridBagBuilder(0, 0, (byte) 0).fillBoth().setInsetsValues(0, 0, 0, 2).getConstraints());
        final JLabel label = new JLabel(labelText);
        label.setFont(PortalLookAndFeel.getPlainFont());
        label.setForeground(PortalLookAndFeel.LABEL_FOREGROUND);
        panel.add(label, new wmt.common.gui.utilities.GridBagBuilder(1, 0, (byte) 0).getConstraints());
        panel.add(new SeparatorBar(lineColor, 4), new wmt.common.gui.utilities.GridBagBuilder(2, 0, (byte) 0).fillHorizontalExpand().setInsetsValues(0, 2, 0, 0).getConstraints());
        return panel;
    }
}
