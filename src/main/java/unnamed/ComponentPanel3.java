package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;

/**
 * The drawing surface of an item list: the item groups lie in the item layer, laid out by the
 * layout the owner sets, and the circuit lines and tool tips lie in the primary response layer
 * above them, placed by hand at the coordinates of the item layer.
 */
public final class ComponentPanel3
{
    private final JLayeredPane panel;
    /** The item layer: the groups and the empty-list component. */
    private final JPanel items;
    /** The primary response layer: line and tool tip graphics, no layout. */
    private final ResponseLayer primary;

    public ComponentPanel3()
    {
        this.panel = new JLayeredPane();
        this.items = new JPanel();
        this.primary = new ResponseLayer();
        // Both layers cover the whole surface, so the two share one coordinate space.
        this.panel.setLayout(new OverlayLayout(this.panel));
        this.items.setOpaque(false);
        // The response layer asks for no room of its own, so the items alone size the surface.
        this.primary.setPreferredSize(new Dimension(0, 0));
        this.primary.setMinimumSize(new Dimension(0, 0));
        this.panel.add(this.primary, JLayeredPane.PALETTE_LAYER);
        this.panel.add(this.items, JLayeredPane.DEFAULT_LAYER);
    }

    public final JComponent getPanel()
    {
        return this.panel;
    }

    /** The surface (getPanel()), as the owners lay it out again. */
    public final JComponent getContainer()
    {
        return this.panel;
    }

    public final JComponent getComponent()
    {
        return this.panel;
    }

    /**
     * Removes every item; the graphics of the response layer stay until their owners remove
     * them.
     */
    public final void clear()
    {
        this.items.removeAll();
    }

    /**
     * Sets the layout of the item layer.
     */
    public final void setLayout(LayoutManager layout)
    {
        this.items.setLayout(layout);
    }

    /**
     * Adds an item to the item layer with the constraints of its layout; the callers' layer
     * number is the item layer's.
     */
    public final void add(int layer, Component component, Object constraints)
    {
        this.items.add(component, constraints);
    }

    /**
     * Adds a graphic to the primary response layer at the given position in its stacking order
     * (0 is the top). The item layer is laid out again on the next validation, as the layout of
     * the items is what places the graphics.
     */
    public final void addToPrimary(int position, JComponent component)
    {
        this.primary.add(component, position);
        this.items.invalidate();
    }

    public final void removeComponent(JComponent component)
    {
        this.primary.remove(component);
        this.items.remove(component);
    }

    public final Dimension getCurrentSize()
    {
        return this.panel.getSize();
    }

    public final void refresh()
    {
        this.panel.revalidate();
        this.panel.repaint();
    }
}
