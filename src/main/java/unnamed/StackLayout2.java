/*
 * Lays out a container's visible children in one top-to-bottom column. Each child sits at the left
 * inset and gets its preferred size, capped by the space inside the insets. The minimum and
 * preferred sizes add up the children's heights, take the widest child's width, and add the
 * insets. Hidden children take no space and are not moved. The layout keeps no per-component
 * state, so the add, remove and invalidate hooks do nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.List;

public final class StackLayout2 implements LayoutManager2 {
    public final void layoutContainer(Container container) {
        final Dimension size = container.getSize();
        final Insets insets = container.getInsets();
        final int height = size.height - insets.top - insets.bottom;
        final int width = size.width - insets.left - insets.right;
        final Component components[] = getVisibleComponents(container);
        int y = insets.top;
        for(Component component : components) {
            final Dimension wanted = getSizeFor(true, component);
            // Each child is capped at the whole inner height, not at the height still left. With
            // an inner height of 100 and two children wanting 80, each gets 80, and the second
            // starts at top + 80.
            component.setSize(new Dimension(Math.min(width, wanted.width), Math.min(height, wanted.height)));
            component.setLocation(insets.left, y);
            // The step uses the height actually set, so a capped child leaves no gap below it.
            y += component.getHeight();
        }
    }

    private static Component[] getVisibleComponents(Container container) {
        final List list = new ArrayList();
        for(Component component : container.getComponents())
            if(component.isVisible())
                list.add(component);
        // Both layout and size computation go through this filter, so hidden children are skipped
        // the same way in each.
        return (Component[]) list.toArray(new Component[0]);
    }

    public final Dimension minimumLayoutSize(Container container) {
        return computeLayoutSize(false, container);
    }

    private Dimension computeLayoutSize(boolean preferred, Container container) {
        final Dimension total = new Dimension(0, 0);
        for(Component component : getVisibleComponents(container)) {
            final Dimension componentSize = getSizeFor(preferred, component);
            total.height += componentSize.height;
            total.width = Math.max(total.width, componentSize.width);
        }

        final Insets insets = container.getInsets();
        total.width += insets.left + insets.right;
        total.height += insets.top + insets.bottom;
        return total;
    }

    private static Dimension getSizeFor(boolean preferred, Component component) {
        if(preferred)
            return component.getPreferredSize();
        else
            return component.getMinimumSize();
    }

    public final Dimension preferredLayoutSize(Container container) {
        return computeLayoutSize(true, container);
    }

    public final void addLayoutComponent(Component component, Object obj) {
    }

    public final void removeLayoutComponent(Component component) {
    }

    public final Dimension maximumLayoutSize(Container container) {
        // Integer.MAX_VALUE in both directions, so the layout sets no upper bound.
        return new Dimension(2147483647, 2147483647);
    }

    public final float getLayoutAlignmentX(Container container) {
        return 0.0F;
    }

    public final float getLayoutAlignmentY(Container container) {
        return 0.0F;
    }

    public final void invalidateLayout(Container container) {
    }

    public final void addLayoutComponent(String s, Component component) {
    }
}
