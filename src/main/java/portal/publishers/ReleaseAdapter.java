package portal.publishers;

import unnamed.IndexedItem;
import unnamed.Limits;

/**
 * Item that tells the listeners of its target on release.
 */
final class ReleaseAdapter implements IndexedItem
{
    private CompositePublisher target;

    ReleaseAdapter(CompositePublisher target)
    {
        this.target = target;
    }

    public final void release()
    {
        this.target.invokeAll();
    }

    public final void refresh()
    {
        release();
    }

    public final int getIndex()
    {
        // Lowest index, so this item sorts before all others.
        return Limits.MIN_VALUE;
    }
}
