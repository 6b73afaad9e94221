/*
 * Joins several icons into one image laid out in a row, building it once and reusing it on later
 * calls. The image is kept in a map keyed by this object, whose hash and equality come from the
 * icons' hash codes in order.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.ImageIcon;

final class CompositeIcon {
   private final HashMap cache;
   private final ImageIcon[] icons;

   public CompositeIcon(IconCellTable owner, ImageIcon... icons) {
      this.cache = new HashMap(4);
      this.icons = icons;
   }

   /**
    * Example: icons of 16x16 and 20x24 give width 25 + 16 + 20 = 61 and height 24, and they are
    * drawn at x 0 and x 41.
    */
   public final ImageIcon getCombinedIcon() {
      if(!this.cache.containsKey(this)) {
         HashMap iconCache = this.cache;
         CompositeIcon composite = this;
         // icons are placed side by side with 25 pixels between them
         int width = (composite.icons.length - 1) * 25;
         int height = 0;

         for(int index = 0; index < composite.icons.length; ++index) {
            width += composite.icons[index].getIconWidth();
            if(composite.icons[index].getIconHeight() > height) {
               height = composite.icons[index].getIconHeight();
            }
         }

         BufferedImage image;
         // Image type 2 is TYPE_INT_ARGB, so the gaps between icons stay transparent.
         Graphics graphics = (image = new BufferedImage(width, height, 2)).createGraphics();
         int x = 0;

         for(int index = 0; index < composite.icons.length; ++index) {
            ImageIcon icon = composite.icons[index];
            graphics.drawImage(icon.getImage(), x, 0, null);
            x += icon.getIconWidth() + 25;
         }

         iconCache.put(this, new ImageIcon(image));
      }

      return (ImageIcon)this.cache.get(this);
   }

   /**
    * Weights each icon's hash by its position plus one, so the same icons in a different order
    * usually hash differently.
    */
   public final int hashCode() {
      int hash = this.icons.length;

      for(int index = 0; index < this.icons.length; ++index) {
         hash += this.icons[index].hashCode() * (index + 1);
      }

      return hash;
   }

   /**
    * Equal when both hold the same number of icons and the icons' hash codes match position by
    * position.
    */
   public final boolean equals(Object other) {
      CompositeIcon that = (CompositeIcon)other;
      if(this.icons.length != that.icons.length) {
         return false;
      } else {
         for(int index = 0; index < this.icons.length; ++index) {
            if(this.icons[index].hashCode() != that.icons[index].hashCode()) {
               return false;
            }
         }

         return true;
      }
   }
}
