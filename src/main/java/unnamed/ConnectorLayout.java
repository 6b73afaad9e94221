/*
 * Lays out components in one row at y 0, each placed relative to another component named in its
 * ComponentSlot constraint, and draws vertical connector lines between each component and that
 * one. The constraint map filled by addLayoutComponent is the shared state that layoutContainer,
 * drawConnections and removeLayoutComponent read or change. Each child must therefore be added
 * with a slot before layout runs.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

final class ConnectorLayout implements LayoutManager2
{

	/**
	 * Maps each registered component to its ComponentSlot; layoutContainer reads this map for
	 * every child without a null check.
	 */
	private Map constraints = new HashMap();

	/** true when assertions are disabled for the layout panel class */
	private static boolean assertionsDisabled;

	/**
	 * Records whether assertions are enabled for the LayoutPanel class, which decides if the
	 * name-only add method throws.
	 */
	static
	{
		assertionsDisabled = !LayoutPanel.class.desiredAssertionStatus();
	}

	private ConnectorLayout(final byte byte0)
	{}

	public void removeLayoutComponent(final Component comp)
	{
		constraints.remove(comp);
	}

	public void layoutContainer(final Container parent)
	{
		final Component[] children = parent.getComponents();
		for (int n = 0; n < children.length; n++)
		{
			final Component c = children[n];
			final ComponentSlot slot = (ComponentSlot) constraints.get(c);
			// x is the offset of the slot's component within the parent, from
			// DefaultSensorSet.getOffset, plus the slot's index.
			final Point offset = DefaultSensorSet.getOffset(parent, slot.component);
			final int x = offset.x + slot.index;
			int y = 0;
			boolean flagged = false;
			// Scans every registered slot, not only this child, once per child.
			for (final ComponentSlot t : (Collection<ComponentSlot>) constraints.values())
			{
				if (t.flag)
					flagged = true;
			}

			// When any slot is flagged, unflagged children move left by one and a half preferred
			// widths, e.g. offset x 100, index 10 and width 20 give 110 - 30 = 80.
			if (flagged && !slot.flag)
			{
				c.setLocation(x - c.getPreferredSize().width * 3 / 2, y);
			} else
			{
				c.setLocation(x, y);
			}

			c.setSize(c.getPreferredSize());
		}

	}

	public void addLayoutComponent(final String name, final Component comp)
	{
		// components must be added with a ComponentSlot constraint
		if (!assertionsDisabled) throw new AssertionError();
	}

	/**
	 * Width stays 0 and height is the tallest child minimum height; preferredLayoutSize returns
	 * the same size.
	 */
	public Dimension minimumLayoutSize(final Container parent)
	{
		Dimension minimum;
		minimum = new Dimension(0, 0);
		final Component[] children = parent.getComponents();
		for (int n = 0; n < children.length; n++)
		{
			final Component c = children[n];
			final Dimension minSize = c.getMinimumSize();
			minimum.height = Math.max(minimum.height, minSize.height);
		}

		return minimum;
	}

	public Dimension preferredLayoutSize(final Container parent)
	{
		return minimumLayoutSize(parent);
	}

	public float getLayoutAlignmentX(final Container target)
	{
		return 0.0F;
	}

	public float getLayoutAlignmentY(final Container target)
	{
		return 0.0F;
	}

	public void invalidateLayout(final Container target)
	{}

	public Dimension maximumLayoutSize(final Container target)
	{
		return null;
	}

	/**
	 * The casts fail for a component that is not a JComponent or a constraint that is not a
	 * ComponentSlot; adding the same component again replaces its slot.
	 */
	public void addLayoutComponent(final Component comp, final Object constraints)
	{
		final JComponent component = (JComponent) comp;
		final ComponentSlot cs = (ComponentSlot) constraints;
		this.constraints.put(component, cs);
	}

	public void drawConnections(final JPanel panel, final Graphics2D g)
	{
		g.setColor(new Color(0, 0, 64, 128));
		g.setStroke(new BasicStroke(2.0F));
		final Point panelLocation = DefaultSensorSet.getAbsoluteLocation(panel);
		for (final JComponent connectable : (Set<JComponent>) constraints.keySet())
		{
			if (!connectable.isVisible())
				continue;
			final ComponentSlot slot = (ComponentSlot) constraints.get(connectable);
			final JComponent referant = slot.component;
			final Point connectableLocation = DefaultSensorSet.subtract(DefaultSensorSet.getAbsoluteLocation(connectable), panelLocation);
			final Dimension connectableSize = connectable.getSize();
			// The border must be a LineBorder or null, and null counts as thickness 0.
			final LineBorder border = (LineBorder) connectable.getBorder();
			final int borderThickness = border == null ? 0 : border.getThickness();
			final Point referantLocation = DefaultSensorSet.subtract(DefaultSensorSet.getAbsoluteLocation(referant), panelLocation);
			final Dimension referantSize = referant.getSize();
			// The line runs vertically at the component's centre x. It starts one pixel below its
			// bottom less the border (y 40, height 20 and border 2 give 59) and ends a third of
			// the way down the slot's component.
			final int connectorX = connectableLocation.x + connectableSize.width / 2;
			final int connectorY = connectableLocation.y + connectableSize.height + 1 - borderThickness;
			final int referantX = connectorX;
			final int referantY = referantLocation.y + referantSize.height / 3;
			g.drawLine(connectorX, connectorY, referantX, referantY);
		}

	}

	ConnectorLayout()
	{
		this((byte) 0);
	}
}
