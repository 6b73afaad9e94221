/*
 * Lays out a container that has a single child, which is stored when it is added. The container is
 * sized from that child, and the child is stretched vertically. Any add replaces the stored child,
 * and removing it clears the field. Size queries and layout require a child to be stored.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

final class SingleComponentLayout implements LayoutManager2
{
	/**
	 * The one managed component; the last one added wins.
	 */
	private Component child;
	
	SingleComponentLayout(final ComboCellRenderer comboCellRenderer)
	{
	}
	
	/**
	 * This clears the stored component when it is the one being removed.
	 */
	public final void removeLayoutComponent(Component component)
	{
		if (child == component)
			child = null;
	}

	public final Dimension preferredLayoutSize(Container container)
	{
		return computeSize(container, child.getPreferredSize());
	}
	
	private static Dimension computeSize(Container container, Dimension childSize)
	{
		Insets insets = container.getInsets();

		// Width is the child's width plus its height plus the side insets, and height is the
		// child's height plus the top and bottom insets; a 100 by 20 child with no insets gives
		// 120 by 20.
		return new Dimension(childSize.width + childSize.height + insets.left + insets.right, 
			childSize.height + insets.top + insets.bottom);
	}

	public final Dimension minimumLayoutSize(Container container)
	{
		return computeSize(container, child.getMinimumSize());
	}

	public final void layoutContainer(Container container)
	{
		Dimension size = container.getSize();
		Insets insets = container.getInsets();
		
		// The child keeps its preferred width at the left inset and fills the height inside the
		// insets, leaving the extra width from computeSize unoccupied.
		child.setBounds(insets.left, insets.top, 
			child.getPreferredSize().width, size.height - insets.top - insets.bottom);
	}

	public final void addLayoutComponent(String s, Component component)
	{
		child = component;
	}

	public final Dimension maximumLayoutSize(Container container)
	{
		return computeSize(container, child.getMaximumSize());
	}

	/**
	 * Nothing is cached, so there is nothing to invalidate.
	 */
	public final void invalidateLayout(Container container)
	{
	}

	public final float getLayoutAlignmentY(Container container)
	{
		return 0;
	}

	public final float getLayoutAlignmentX(Container container)
	{
		return 0;
	}

	public final void addLayoutComponent(Component component, Object obj)
	{
		child = component;
	}
}
