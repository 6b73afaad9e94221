/*
 * Paints a 14 by 10 pixel swatch whose fill is read from the owning PublishedLabel's color field
 * on every paint, so changing that field and repainting recolors it.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

// A round-cornered icon filled with the label's current color
final class ColoredRoundIcon implements Icon {
 private PublishedLabel config;

 ColoredRoundIcon(final PublishedLabel owner) {
  config = owner;
 }

 public final void paintIcon(final Component cmp, final Graphics g, int x, int y) {
  final Graphics2D g2d = (Graphics2D)g;
  
  // Antialiasing is switched on for the three rounded shapes and reset to the default afterwards,
  // so later painting with the same Graphics does not keep it.
  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

  g2d.setColor(config.color);
  // Layers are drawn in order: a fill inset by one pixel, a brighter inner edge, then a gray outer
  // border covering the full 14 by 10 bounds.
  g2d.fillRoundRect(x+1, y+1, getIconWidth()-1, getIconHeight() -1, 4, 4);

  g2d.setColor(config.color.brighter());
  g2d.drawRoundRect(x+1, y+1, getIconWidth()-2, getIconHeight() -2, 4, 4);

  g2d.setColor(Color.GRAY);
  g2d.drawRoundRect(x, y, getIconWidth()-1, getIconHeight() -1, 4, 4);
  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
      RenderingHints.VALUE_ANTIALIAS_DEFAULT);
 }
 public final int getIconHeight() { return 10; }
 public final int getIconWidth() { return 14; }
}
