package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A {@link LayoutManager2 very simple layout} that arranges its components as described by {@link HorizontalSide}
 * constraints. The layout will give the same width to all visible components and avoid gap around the container border.
 */
public final class DualSideLayout implements LayoutManager2 {
   /** The set of components that are expected to appear on the left side of the container. */
   private final Set leftComponents = new HashSet();

   /** The set of components that are expected to appear on the right side of the container. */
   private final Set rightComponents = new HashSet();

   /**
    * The number of pixels to place between components.
    */
   private final int gap;

   /**
    * Constructs a new layout. The given gap is ignored; a gap of 6 pixels is always used.
    *
    * @param gap the requested gap (ignored)
    */
   public DualSideLayout(int gap) {
      // The constructor argument is not stored; every spacing calculation uses this fixed value of
      // 6.
      this.gap = 6;
   }

   /**
    * Indicates a new component to lay out. Components added with {@link HorizontalSide#right} are placed on the right
    * side, all others on the left side.
    *
    * @param component the component to lay out
    * @param constraints the constraints to bind to the component
    */
   public final void addLayoutComponent(Component component, Object constraints) {
      // Constraints are compared by identity, so only the HorizontalSide.right instance itself
      // selects the right side; null or any other object falls to the left set.
      if (constraints == HorizontalSide.right) {
         rightComponents.add(component);
      } else {
         leftComponents.add(component);
      }
   }

   /**
    * @see {@inheritDoc}
    */
   public final float getLayoutAlignmentX(Container target) {
      return 0;
   }

   /**
    * @see {@inheritDoc}
    */
   public final float getLayoutAlignmentY(Container target) {
      return 0;
   }

   /**
    * @see {@inheritDoc}
    */
   public final void invalidateLayout(Container target) {
   }

   /**
    * @see {@inheritDoc}
    */
   public final Dimension maximumLayoutSize(Container target) {
      return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
   }

   /**
    * @see {@inheritDoc}
    */
   public final void addLayoutComponent(String name, Component comp) {
      // Old layout API
   }

   /**
    * @see {@inheritDoc}
    */
   public final void layoutContainer(Container parent) {
      final SizePolicy sizePolicy = SizePolicy.preferred;

      // Compute size of the target and the horizontal space.
      final Dimension size = parent.getSize();
      final Insets insets = parent.getInsets();
      final int width = size.width - insets.left - insets.right;
      final int height = size.height - insets.top - insets.bottom;
      // The preferred width leaves out the horizontal insets, so the column width never exceeds
      // the children's preferred span, even when the container is wider.
      final int prefWidth = preferredLayoutSize(parent).width - insets.left - insets.right;

      // Find visible children.
      final List children = visibleChildren(parent);
      final int totalChildren = children.size();
      // With no visible managed children there is nothing to place, and the column divisions below
      // are never reached.
      if (children.isEmpty()) {
         return;
      }

      // Determine the number of right components.
      int rightCount = 0;
      // This builds the visible list a second time; the count must match the children list used
      // below, so both calls must apply the same filter.
      for (final Iterator i = visibleChildren(parent).iterator(); i.hasNext();) {
         if (!isLeftComponent((Component)i.next())) {
            rightCount++;
         }
      }
      final int rightChildren = rightCount;

      // Compute the total size of the components and the offsets for left and right components.
      final int maxSize = Math.min(width, prefWidth);
      // Columns are equal widths after the gaps are removed, using integer division: a width of
      // 100 with 3 children and a gap of 6 gives (100 - 12) / 3 = 29. A small width can make the
      // result negative.
      final int columnSize = totalChildren == 1 ? maxSize : (maxSize - (gap * (totalChildren - 1))) / totalChildren;
      final Point leftOffset = new Point(insets.left, insets.top);
      // Right-side components are packed against the right edge. Their total extent is taken from
      // the inner width plus the left inset.
      final Point rightOffset = new Point(insets.left + width - totalExtent(rightChildren, columnSize), insets.top);

      // Resize all components.
      for (final Iterator i = children.iterator(); i.hasNext();) {
         final Component component = (Component)i.next();
         // Height follows each child's preferred height, capped at the inner height of the
         // container.
         component.setSize(new Dimension(columnSize, Math.min(height, sizePolicy.computeSize(component).height)));
         if (isLeftComponent(component)) {
            component.setLocation(leftOffset);
            leftOffset.x += columnSize + gap;
         } else {
            component.setLocation(rightOffset);
            rightOffset.x += columnSize + gap;
         }
      }
   }

   private boolean isLeftComponent(Component component) {
      return leftComponents.contains(component);
   }

   /**
    * Returns the extent that it takes to place all given amount of components together.
    *
    * @param tiles the number of tiles to place
    * @param tileSize the size of each tile
    * @return the total extent
    */
   private int totalExtent(int tiles, int tileSize) {
      if (tiles == 0) {
         return 0;
      } else {
         // Gaps fall only between tiles: 3 tiles of 29 with a gap of 6 give 87 + 12 = 99.
         return (tiles * tileSize) + ((tiles - 1) * gap);
      }
   }

   /**
    * Returns the list of visible children of the given container that are managed by this layout.
    *
    * @param container the container that supplies the children
    * @return the new list
    */
   private List visibleChildren(Container container) {
      final List result = new ArrayList();
      for (final Component component : container.getComponents()) {
         // Children added to the container without a constraint through
         // addLayoutComponent(Component, Object) are in neither set, so they are never sized or
         // placed.
         if (leftComponents.contains(component) || rightComponents.contains(component)) {
            if (component.isVisible()) {
               result.add(component);
            }
         }
      }
      return result;
   }

   /**
    * @see {@inheritDoc}
    */
   public final Dimension minimumLayoutSize(Container parent) {
      return computeSize(parent, SizePolicy.min);
   }

   /**
    * Computes the size of the given container given the size policy of its children, which is the height of the
    * largest child or zero if none has been found.
    *
    * @param target the target to lay out
    * @param sizePolicy the size policy to use for each applicable child
    * @return the computed size
    */
   private Dimension computeSize(Container target, SizePolicy sizePolicy) {
      int totalChildren = 0;
      int minimumHeight = 0;
      int maximumWidth = 0;
      for (final Iterator i = visibleChildren(target).iterator(); i.hasNext();) {
         final Dimension dimension = sizePolicy.computeSize((Component)i.next());
         maximumWidth = Math.max(dimension.width, maximumWidth);
         minimumHeight = Math.max(dimension.height, minimumHeight);
         totalChildren++;
      }

      final Insets insets = target.getInsets();
      // Width gives every child the widest child's width, since layout uses equal columns; height
      // is the tallest child plus the vertical insets.
      return new Dimension(insets.left + insets.right + totalExtent(totalChildren, maximumWidth), insets.top + insets.bottom + minimumHeight);
   }

   /**
    * @see {@inheritDoc}
    */
   public final Dimension preferredLayoutSize(Container parent) {
      return computeSize(parent, SizePolicy.preferred);
   }

   /**
    * @see {@inheritDoc}
    */
   public final void removeLayoutComponent(Component comp) {
      leftComponents.remove(comp);
      rightComponents.remove(comp);
   }
}
