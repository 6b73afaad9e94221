/*
 * Read-only view of one pointer input: modifier bits, drag state, click count, scroll amount,
 * location, and whether it is a press or a release.
 */
package unnamed;

import java.awt.Point;

public interface InputState
{
    public abstract int getModifiers();

    public abstract boolean isDragging();

    public abstract int getClickCount();

    public abstract int getScrollAmount();

    public abstract Point getLocation();

    public abstract boolean isPressed();

    public abstract boolean isReleased();
}
