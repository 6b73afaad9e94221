/*
 * Draws a fixed 135 by 140 legend: an icon image, a bold title, a three-pixel-thick solid line and
 * a dashed line, each with a label and a bracketed note. The minimum and maximum sizes are both
 * pinned to that area.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/** Creates legend panel with icons and labels */
public final class LegendPanel extends JPanel {
  public LegendPanel() {
    setBounds(0, 0, 135, 140);
  }

  public final void paintComponent(Graphics g) {
    // Clipping to the fixed area keeps the drawing inside the legend even if the panel is laid out
    // larger.
    g.setClip(0, 0, 135, 140); //x,y,w,h
    g.drawImage(Icons.LEGEND.getIcon().getImage(), 10, 12, null);
    g.setColor(Color.BLACK);
    g.setFont(PortalLookAndFeel.getBoldMediumFont());
    g.drawString(Strings.LEGEND_TITLE.format(new String[0]), 0, 10);

    g.drawLine(0, 76, 20, 76);
    g.drawLine(0, 77, 20, 77);
    g.drawLine(0, 78, 20, 78);
    g.drawString(Strings.SOLID_LINE_LABEL.format(new String[0]), 25, 81);
    g.drawString("(" + Strings.SOLID_LINE_NOTE.format(new String[0]) + ")", 25, 91);

    //Draw hatch here
    LegendPanel.drawHatch(g, 0, 100, 20, 3, 2);
    g.drawString(Strings.HATCHED_LINE_LABEL.format(new String[0]), 25, 105);
    g.drawString("(" + Strings.HATCHED_LINE_NOTE.format(new String[0]) + ")", 25, 115);
  }

  /**
   * Draws at fixed coordinates: four dashes, each spanning 3 pixels from x = 0, 5, 10 and 15,
   * three rows thick at y 100 to 102.
   */
  private static void drawHatch(Graphics g, int x, int y, int w, int h, int d) {

    for (int ii = 0; ii < 20; ii += 5) {
      g.drawLine(ii, 100, ii + 3, 100);
      g.drawLine(ii, 101, ii + 3, 101);
      g.drawLine(ii, 102, ii + 3, 102);
    }
  }

  public final Dimension getMinimumSize() {
    return new Dimension(135, 140);
  }

  public final Dimension getMaximumSize() {
    return new Dimension(135, 140);
  }
}
