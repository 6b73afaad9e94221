package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A stack layout that divides the vertical height of its container among its
 * visible components.
 *
 * Components whose ZeroCheck constraint is zero or absent get their preferred
 * height. The height left over is shared among the other components in
 * proportion to their ZeroCheck values.
 */
public final class VerticalStackLayout2 implements LayoutManager2
{
  /**
   * Every visible component needs an entry here, added through addLayoutComponent with
   * constraints; a component without one fails layout with NullPointerException.
   */
  private final Map constraints = new HashMap<Component, ZeroCheck>();
  private final int gap;

  //~ Constructors ---------------------------------------------------------------------------------------------------------------------------

  /**
   * Default constructor. This produces a vertical stack with no gaps between
   * component rows.
   */
  public VerticalStackLayout2()
  {
    this(0);
  }

  /**
   * Creates a new VerticalStackLayout2 object that separates components with the
   * specified <code>gap</code> of pixels.
   *
   * @param gap Number of pixels to separate each component with.
   */
  public VerticalStackLayout2(int gap)
  {
    super();
    this.gap = gap;
  }

  //~ Methods --------------------------------------------------------------------------------------------------------------------------------

  /**
   * Lays out the specified container. {inheritDoc}
   */
  public final void layoutContainer(Container parent)
  {
    Dimension parentDim = parent.getSize();
    final Insets insets = parent.getInsets();

    int parentHeight = parentDim.height - insets.top - insets.bottom;
    int parentWidth = parentDim.width - insets.left - insets.right;

    // Gaps are reserved only between visible components, e.g. 3 components with gap 5 take 10
    // pixels.
    int availableHeight = parentHeight - (((countVisibleComponents(parent) - 1) * gap));

    int totalRatio = 0;

    for (final Component component : getVisibleComponents(parent)) {
      ZeroCheck existingConstraint = (ZeroCheck) constraints.get(component);

      // Fixed-height components are served in component order, so when space runs out later ones
      // get less than their preferred height, down to zero.
      if (existingConstraint.isZero()) {
        Dimension preferredDimension = getComponentSize(true, component);
        component.setSize(new Dimension(parentWidth,
            Math.min(availableHeight,
                     preferredDimension.height)));
        availableHeight -= Math.min(availableHeight, preferredDimension.height);
      }
      else {
        int value = existingConstraint.value;
        totalRatio += value;
      }
    }

    final Point currentLocation = new Point(insets.left, insets.top);

    for (final Component component : getVisibleComponents(parent)) {
      ZeroCheck existingConstraint = (ZeroCheck) constraints.get(component);

      // Proportional components share what the fixed ones left.
      if (!existingConstraint.isZero()) {
        int value = existingConstraint.value;
        // Integer division drops remainders, e.g. 100 pixels shared 1:2 gives 33 and 66, leaving
        // one pixel unused.
        int finalHeight = (availableHeight * value) / totalRatio;
        component.setSize(new Dimension(parentWidth, finalHeight));
      }

      component.setLocation(currentLocation);
      // Each component starts after the previous one's height plus the gap.
      currentLocation.y += component.getSize().height + gap;
    }
  }


  private static Component[] getVisibleComponents(Container parent)
  {
    List list = new ArrayList();
    for (final Component component : parent.getComponents()) {
      if (component.isVisible()) {
        list.add(component);
      }
    }
    return (Component[]) list.toArray(new Component[]{});
  }


  /**
   * Computes the minimum size of the container. {inheritDoc}
   */
  public final Dimension minimumLayoutSize(Container parent)
  {
    return computeLayoutSize(false, parent);
  }

  private Dimension computeLayoutSize(boolean isPreferred, Container parent)
  {
    // Clamped at zero so an empty container does not get a negative gap height.
    Dimension layoutSize = new Dimension(0, Math.max((countVisibleComponents(parent) - 1) * gap, 0));
    for (Component component : getVisibleComponents(parent)) {
      Dimension componentSize = getComponentSize(isPreferred, component);

      // Sizes are summed without ratios, so proportional components count with their own minimum
      // or preferred height.
      layoutSize.height += componentSize.height;
      layoutSize.width = Math.max(layoutSize.width, componentSize.width);
    }
    final Insets insets = parent.getInsets();

    layoutSize.width += insets.left + insets.right;
    layoutSize.height += insets.top + insets.bottom;

    return layoutSize;
  }


  private int countVisibleComponents(Container parent)
  {
    int count = 0;

    for (final Component component : getVisibleComponents(parent)) {
      if (component.isVisible()) {
        count++;
      }
    }
    return count;
  }

  private static Dimension getComponentSize(boolean isPreferred, Component component)
  {
    if (isPreferred) {
      return component.getPreferredSize();
    }
    else {
      return component.getMinimumSize();
    }
  }


  /**
   * Computes the preferred size of the container.
   * @param parent - Container to be layed out.
   * @return preferred size of it.
   */
  public final Dimension preferredLayoutSize(Container parent)
  {
    return computeLayoutSize(true, parent);
  }


  /**
   * Add a component. If constraints parameter is absent or is null, then a
   * constraint of zero will be assumed.
   *
   * @param component Component containing the given constraints.
   * @param constraints ZeroCheck instance that defines the component's share
   * of the remaining vertical space.
   */
  public final void addLayoutComponent(Component component, Object constraints)
  {
    if (constraints == null) {
      // A null constraint is stored as zero, giving the component its preferred height.
      this.constraints.put(component, new ZeroCheck(0));
    }
    else {
      this.constraints.put(component, (ZeroCheck) constraints);
    }
  }


  /**
   * Remove a component from our layout, removing any constraints the component
   * would have added to our layouts menu.
   *
   * @param component Component to remove.
   */
  public final void removeLayoutComponent(Component component)
  {
    constraints.remove(component);
  }


  /**
   * Returns the maximum size of this component. This function will always
   * return Integer.MAX_VALUE, Integer.MAX_VALUE
   * @param parent Parent container to lay out.
   */
  public final Dimension maximumLayoutSize(Container parent)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }


  /**
   * This function always returns 0.
   *
   * @param target Container to return a layout alignment of.
   */
  public final float getLayoutAlignmentX(Container target)
  {
    return 0;
  }


  /**
   * This function always returns 0.
   *
   * @param target Container to retrieve a layout alignment setting of.
   */
  public final float getLayoutAlignmentY(Container target)
  {
    return 0;
  }


  /**
   * This method does nothing.
   * @param target
   */
  public final void invalidateLayout(Container target)
  {
  }


  /**
   * This method does nothing.
   *
   * @param name Name of component.
   * @param component Component.
   */
  public final void addLayoutComponent(String name, Component component)
  {
  }
}
