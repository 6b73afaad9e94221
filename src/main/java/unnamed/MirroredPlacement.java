package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The mirrored twin of a PopupPlacement: where the second direction of a dual, non combined
 * circuit meets the same item group. It has the group's bounds and side of the surface, but its
 * line runs along the level below the group where the first direction's runs above it. It is
 * never combined.
 */
public final class MirroredPlacement implements InputState
{
    /** Distance of the line levels from the group's top and bottom edges. */
    private static final int LEVEL_GAP = 6;

    private final JComponent surface;
    private final ViewHost host;

    public MirroredPlacement(JComponent surface, ViewHost host)
    {
        this.surface = surface;
        this.host = host;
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
        Rectangle bounds = bounds();
        return bounds.x + bounds.width / 2 < this.surface.getWidth() / 2;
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
     * The point on the level below the group, under its centre.
     */
    public final Point getLocation()
    {
        Rectangle bounds = bounds();
        return new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height + LEVEL_GAP);
    }

    public final boolean isPressed()
    {
        return false;
    }

    public final boolean isReleased()
    {
        return true;
    }
}
