/*
 * Layout manager that stretches every child to fill the whole container, so the children overlap;
 * the reported sizes come from the last child only. Adding and removing components needs no
 * bookkeeping, because layout reads the container's children directly.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;

public final class FullSizeLayout implements LayoutManager {
	public final void removeLayoutComponent(Component component) {
	}

	public final void layoutContainer(Container container) {
		Rectangle bounds = new Rectangle(new Point(0, 0), container.getSize());
		Component[] components = container.getComponents();

		// The bounds start at (0,0) and ignore the container's insets, so any border area is
		// covered too.
		for (int i = components.length - 1; i >= 0; --i) {
			Component component;
			(component = components[i]).setBounds(bounds);
		}

	}

	public final void addLayoutComponent(String name, Component component) {
	}

	public final Dimension minimumLayoutSize(Container container) {
		// The last child, at index count - 1, supplies the size; an empty container reports 0 by
		// 0.
		int count;
		return (count = container.getComponentCount()) == 0 ? new Dimension(0, 0)
				: container.getComponent(count - 1).getMinimumSize();
	}

	public final Dimension preferredLayoutSize(Container container) {
		int count;
		return (count = container.getComponentCount()) == 0 ? new Dimension(0, 0)
				: container.getComponent(count - 1).getPreferredSize();
	}
}
