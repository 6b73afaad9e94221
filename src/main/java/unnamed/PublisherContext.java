/*
 * Holder with final fields that pairs a mutable table with its column spec; getConfig reads the
 * spec's model on each call instead of storing it.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;

public final class PublisherContext
{
    private final MutableTable publisher;
    private final ColumnSpec context;

    public PublisherContext(MutableTable publisher, ColumnSpec context)
    {
        this.publisher = publisher;
        this.context = context;
    }

    public final MutableTable getPublisher()
    {
        return publisher;
    }

    public final ColumnSpec getContext()
    {
        return context;
    }

    public final Checkable getConfig()
    {
        return context.getModel();
    }
}
