/*
 * Bundles a shape with a stroke and foreground and background colours. All four are fixed at
 * construction and returned unchanged by the getters. No equals is defined, so instances compare
 * by identity.
 */
package unnamed;

import java.awt.Color;
import java.awt.Shape;
import java.awt.Stroke;

public final class OutlineStyle {
   private final Shape shape;
   private final Stroke stroke;
   private final Color foreground;
   private final Color background;

   public OutlineStyle(Shape shape, Stroke stroke, Color foreground, Color background) {
      this.shape = shape;
      this.stroke = stroke;
      this.foreground = foreground;
      this.background = background;
   }

   public final Shape getShape() {
      return this.shape;
   }

   public final Stroke getStroke() {
      return this.stroke;
   }

   public final Color getForeground() {
      return this.foreground;
   }

   public final Color getBackground() {
      return this.background;
   }
}
