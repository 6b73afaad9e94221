package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The point of a sensor panel where its connector meets the border: the left edge while the
 * panel's protected channel is enabled, the right edge otherwise, at half height.
 */
final class PanelBorderCallback implements PointSource
{
    private final SensorPanel owner;

    PanelBorderCallback(SensorPanel owner)
    {
        this.owner = owner;
    }

    public final boolean isActive()
    {
        return this.owner.protectedChannel.isEnabled();
    }

    public final Point getLocation()
    {
        Rectangle bounds = this.owner.root.getBounds();
        int x = isActive() ? bounds.x : bounds.x + bounds.width;
        int y = bounds.y + bounds.height / 2;
        return new Point(x, y);
    }
}
