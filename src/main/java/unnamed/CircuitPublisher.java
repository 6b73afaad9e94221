package unnamed;

import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.ValueCell;

public final class CircuitPublisher
{
    private final ValueCell publisher;

    public CircuitPublisher(final int index, final ValueCell valueCell, final ValueCell valueCell2, final Table table, final int... indices)
    {
        // Indices are passed on whenever at least one is given; none uses the binding
        // without indices.
        if (indices.length >= 1)
        {
            this.publisher = new PublisherWrapper(new ListIndexBinding(index, valueCell, valueCell2, table, indices));
            return;
        }
        this.publisher = new PublisherWrapper(new ListIndexBinding(index, valueCell, valueCell2, table));
    }

    public final ValueCell getPublisher()
    {
        return this.publisher;
    }
}
