package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Layout that stacks the child components in a vertical order.
 * An instance of this class can be passed as a container layout.
 */
public final class VerticalStackLayout implements LayoutManager {
   /**
    * The amount of invisible space to draw between components.
    */
   private final int gap;

   /**
    * Creates a new layout with no gap. Equivalent to invoking <code>VerticalStackLayout(0)</code>.
    */
   public VerticalStackLayout() {
      this(0);
   }

   /**
    * Creates a new layout with the given gap. It is unspecified what happens if the gap is negative.
    *
    * @param gap the number of pixels for the gap
    */
   public VerticalStackLayout(int gap) {
      this.gap = gap;
   }

   /**
    * @see LayoutManager#layoutContainer(Container)
    */
   public void layoutContainer(Container target) {
      int offset = 0;
      final Dimension containerDimension = target.getSize();
      final Dimension preferredSize = preferredLayoutSize(target);
      // Preferred sizes are used only when the container fits them in both directions; otherwise
      // every child falls back to its minimum height.
      final boolean usePreferredSize = (containerDimension.width >= preferredSize.width) && (containerDimension.height >= preferredSize.height);
      // Adjust the size of all components.
      for (final Component component : target.getComponents()) {
         final Dimension minimumDimension = sizeOf(usePreferredSize, component);
         // Every child, visible or not, is stretched to the container's full width.
         component.setSize(containerDimension.width, minimumDimension.height);
      }

      // Place all components in order.
      for (final Component component : target.getComponents()) {
         if (component.isVisible()) {
            component.setLocation(0, offset);

            final Dimension size = component.getSize();
            // Hidden components add no offset and no gap.
            offset += size.height + gap;
         }
      }
   }

   /**
    * @see LayoutManager#minimumLayoutSize(Container)
    */
   public Dimension minimumLayoutSize(Container target) {
      return computeLayoutSize(false, target);
   }

   /**
    * @see LayoutManager#preferredLayoutSize(Container)
    */
   public Dimension preferredLayoutSize(Container target) {
      return computeLayoutSize(true, target);
   }

   /**
    * Computes the total size for the given target.
    *
    * @param usePreferredSize <code>true</code> to use preferred size, <code>false</code> to use minimum size
    * @param target the target to lay out
    * @return the computed size
    */
   private Dimension computeLayoutSize(boolean usePreferredSize, Container target) {
      final Component[] components = target.getComponents();
      // The gap count uses only visible components, matching the gaps that are laid out.
      final Dimension result = new Dimension(0, 0);
      int visibleCount = 0;
      // Add up the heights and keep the widest width.
      for (final Component component : components) {
         if (component.isVisible()) {
            visibleCount++;
            final Dimension preferredSize = sizeOf(usePreferredSize, component);
            result.height += preferredSize.height;
            result.width = Math.max(result.width, preferredSize.width);
         }
      }

      result.height += Math.max(0, (visibleCount - 1) * gap);
      return result;
   }

   /**
    * Returns the preferred or minimum size as requested.
    *
    * @param usePreferredSize the size to include
    * @param component the component to get its preferred or minimum size
    * @return the computed size
    */
   private static Dimension sizeOf(boolean usePreferredSize, Component component) {
      if (usePreferredSize) {
         return component.getPreferredSize();
      } else {
         return component.getMinimumSize();
      }
   }

   /**
    * Does nothing.
    *
    * @param component N/A
    */
   public void removeLayoutComponent(Component component) {
   }

   /**
    * Does nothing.
    *
    * @param name N/A
    * @param component N/A
    */
   public void addLayoutComponent(String name, Component component) {
   }
}
