package portal.publishers;

import unnamed.Refreshable2;

/**
 * Flushes the holder's binding when refreshed.
 */
final class IndexedValueUpdater implements Refreshable2
{
    private IndexedValueHolder holder;

    IndexedValueUpdater(IndexedValueHolder holder)
    {
        this.holder = holder;
    }

    public final void refresh()
    {
        this.holder.binding.flush();
    }
}
