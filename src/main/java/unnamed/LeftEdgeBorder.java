/*
 * Paints the parent rounded border starting 10 pixels left of x and 10 pixels wider, so its right
 * edge stays put.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class LeftEdgeBorder extends RoundedBorder2 {

   LeftEdgeBorder(PortPanel portPanel, int offset) {
      super(2);
   }
   
   public void paintBorder(Component c, Graphics g, int xo, int yo, int w, int h) {
      super.paintBorder(c, g, xo - 10, yo, w + 10, h);
   }

}
