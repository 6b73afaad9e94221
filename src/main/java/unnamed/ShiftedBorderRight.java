/*
 * Paints the parent rounded border at the given position but 10 pixels wider, extending it past
 * the right edge.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class ShiftedBorderRight extends RoundedBorder2 {

   ShiftedBorderRight(PortPanel portPanel, int offset) {
   	super(2);
   }
   
   public void paintBorder(Component c, Graphics g, int xo, int yo, int w, int h) {
      super.paintBorder(c, g, xo, yo, w + 10, h);
   }

}
