package portal.publishers;

import unnamed.Refreshable2;

/**
 * Flushes the holder's binding when refreshed.
 */
final class FlushTask2 implements Refreshable2
{
    private IndexedValueHolder holder;

    FlushTask2(IndexedValueHolder holder)
    {
        this.holder = holder;
    }

    public final void refresh()
    {
        this.holder.binding.flush();
    }
}
