package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Where a circuit line meets an item group of the list: the group's bounds on the drawing
 * surface, the level just above and just below it that a line runs along, and on which side of
 * the surface the group lies. Read through the InputState names the line layout uses: the click
 * count is the group's top, the scroll amount its bottom, the modifiers its vertical centre, and
 * dragging means the group lies in the left half of the item layer (the left row of its layout).
 */
public final class PopupPlacement implements InputState
{
    /** Distance of the line levels from the group's top and bottom edges. */
    private static final int LEVEL_GAP = 6;

    private final JComponent surface;
    private final ViewHost host;
    private final boolean combined;

    public PopupPlacement(JComponent surface, ViewHost host, boolean combined)
    {
        this.surface = surface;
        this.host = host;
        this.combined = combined;
    }

    /**
     * The group's bounds in the coordinates of the drawing surface.
     */
    private Rectangle bounds()
    {
        Component component = this.host.getComponent();
        return SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), this.surface);
    }

    public final int getModifiers()
    {
        Rectangle bounds = bounds();
        return bounds.y + bounds.height / 2;
    }

    public final boolean isDragging()
    {
        // The item group that holds the host, a child of the item layer.
        Component group = this.host.getComponent();
        while (group.getParent().getParent() != this.surface)
        {
            group = group.getParent();
        }
        return group.getX() + group.getWidth() / 2 < group.getParent().getWidth() / 2;
    }

    public final int getClickCount()
    {
        return bounds().y;
    }

    public final int getScrollAmount()
    {
        Rectangle bounds = bounds();
        return bounds.y + bounds.height;
    }

    /**
     * The point on the level above the group, over its centre.
     */
    public final Point getLocation()
    {
        Rectangle bounds = bounds();
        return new Point(bounds.x + bounds.width / 2, bounds.y - LEVEL_GAP);
    }

    /**
     * The point on the level below the group, under its centre.
     */
    public final Point getBottomAnchorPoint()
    {
        Rectangle bounds = bounds();
        return new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height + LEVEL_GAP);
    }

    /**
     * True when the group is nearer the top of the surface than its bottom, so its lines run
     * above it.
     */
    public final boolean isTopCloser()
    {
        Rectangle bounds = bounds();
        return bounds.y <= this.surface.getHeight() - (bounds.y + bounds.height);
    }

    /**
     * A combined circuit's placement is pressed: both directions share it.
     */
    public final boolean isPressed()
    {
        return this.combined;
    }

    public final boolean isReleased()
    {
        return !this.combined;
    }
}
