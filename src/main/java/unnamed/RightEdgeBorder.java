package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class RightEdgeBorder extends RoundedBorder2 {

   RightEdgeBorder(PortPanel portPanel, int offset) {
      super(2);
   }
   
   /**
    * Paints 10 pixels wider to the right, the mirror of LeftEdgeBorder; the offset argument is
    * ignored.
    */
   public void paintBorder(Component c, Graphics g, int xo, int yo, int w, int h) {
      super.paintBorder(c, g, xo, yo, w + 10, h);
   }

}
