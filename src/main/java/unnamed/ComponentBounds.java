/*
 * Captures a child component's geometry relative to a container: the child's centre, width and
 * height, plus the extents of its ancestor that sits directly inside the container.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

public final class ComponentBounds
{
    public final int centerX;
    public final int minX;
    public final int maxX;
    public final int centerY;
    public final int minY;
    public final int maxY;
    public final int width;
    private int height;

    public ComponentBounds(final Container container, final Component child)
    {
        final Rectangle bounds = DefaultSensorSet.getBounds(container, child);
        centerX = bounds.x + bounds.width / 2;
        centerY = bounds.y + bounds.height / 2;
        width = bounds.width;
        height = bounds.height;
        // Climb to the ancestor directly inside the container; outside the container the extents collapse to the centre
        Component component = child;
        // When the child's parent is already the container, the loop does not run and the child's
        // own bounds give the extents.
        while (component.getParent() != container)
        {
            component = component.getParent();
            if (component == null)
            {
                minX = maxX = centerX;
                minY = maxY = centerY;
                return;
            }
        }
        final Rectangle rectangle = DefaultSensorSet.getBounds(container, component);
        minX = rectangle.x;
        minY = rectangle.y;
        maxX = rectangle.x + rectangle.width;
        maxY = rectangle.y + rectangle.height;
    }

    public final Rectangle toRectangle()
    {
        // Combines the ancestor's top-left corner with the child's width and height. Example:
        // ancestor at (10,20) sized 100x50 and child sized 30x10 give Rectangle(10,20,30,10).
        return new Rectangle(minX, minY, width, height);
    }
}
