package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays the item groups of an ItemListPanel out in rows: each visible group gets its preferred
 * size, groups are placed left to right with a wide horizontal gap that leaves room for the
 * circuit lines, and a new row starts when the next group would pass the container's width.
 * After each layout the highlight manager is told the laid out area so it can place its lines.
 */
public final class ItemGridLayout implements LayoutManager2
{
  private final int hgap;
  private final int vgap;
  private final CircuitHighlightManager highlights;
  /**
   * The group hosting each component, as given to addLayoutComponent; kept for the constraint
   * contract only.
   */
  private final Map hosts = new HashMap();

  public ItemGridLayout(int hgap, int vgap, CircuitHighlightManager highlights)
  {
    this.hgap = hgap;
    this.vgap = vgap;
    this.highlights = highlights;
  }

  public final void addLayoutComponent(Component comp, Object constraints)
  {
    hosts.put(comp, constraints);
  }

  public final void addLayoutComponent(String name, Component comp)
  {
  }

  public final void removeLayoutComponent(Component comp)
  {
    hosts.remove(comp);
  }

  public final void layoutContainer(Container parent)
  {
    Insets insets = parent.getInsets();
    int maxWidth = parent.getWidth() - insets.left - insets.right;
    Dimension used = place(parent, maxWidth, true);
    if (highlights != null)
      highlights.updateViewport(new Rectangle(insets.left, insets.top, used.width, used.height));
  }

  /**
   * Places (or only measures) the visible components and returns the size they take, without
   * insets. A width of zero or less puts every group on one row.
   */
  private Dimension place(Container parent, int maxWidth, boolean apply)
  {
    Insets insets = parent.getInsets();
    int x = 0;
    int y = 0;
    int rowHeight = 0;
    int width = 0;
    Component[] components = parent.getComponents();
    for (int i = 0; i < components.length; i++) {
      Component component = components[i];
      if (!component.isVisible())
        continue;
      Dimension size = component.getPreferredSize();
      // The first group of a row never wraps, so a group wider than the container still shows.
      if (x > 0 && maxWidth > 0 && x + size.width > maxWidth) {
        x = 0;
        y += rowHeight + vgap;
        rowHeight = 0;
      }
      if (apply)
        component.setBounds(insets.left + x, insets.top + y, size.width, size.height);
      width = Math.max(width, x + size.width);
      rowHeight = Math.max(rowHeight, size.height);
      x += size.width + hgap;
    }
    return new Dimension(width, y + rowHeight);
  }

  public final Dimension preferredLayoutSize(Container parent)
  {
    Insets insets = parent.getInsets();
    Dimension size = place(parent, parent.getWidth() - insets.left - insets.right, false);
    return new Dimension(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
  }

  public final Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public final Dimension maximumLayoutSize(Container target)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public final float getLayoutAlignmentX(Container target)
  {
    return 0.0F;
  }

  public final float getLayoutAlignmentY(Container target)
  {
    return 0.0F;
  }

  public final void invalidateLayout(Container target)
  {
  }
}
