/*
 * Holds the given icon and label in final fields; the constructor accepts either as null.
 */
package unnamed;

import javax.swing.Icon;

/**
 * An icon-text pair.
 */
public final class IconTextPair {
   private final Icon icon;
   private final String label;

   public IconTextPair(Icon icon, String label) {
      this.icon = icon;
      this.label = label;
   }

   public Icon getIcon() {
      return icon;
   }

   public String getLabel() {
      return label;
   }
}
