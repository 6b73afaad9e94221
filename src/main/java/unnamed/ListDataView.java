package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.RowValues;
import portal.publishers.Table;

/**
 * A model that exposes the rows of a table, converted by a row finder,
 * by their indices in the table.
 */
public final class ListDataView implements
    DataSeries
{
    /**
     * The table who's indexed are to be converted.
     */
    private final Table source;

    /**
     * The converting function to use.
     */
    private final RowFinder transformer;

    /**
     * Creates a list data source.
     * @param source
     *            the source of the data.
     * @param transformer
     *            the function that determines how to build the value from
     *            each
     *            row in the table.
     */
    public ListDataView(Table source, RowFinder transformer)
    {
        new CompositePublisher2();

        this.source = source;
        this.transformer = transformer;
    }

    /**
     * @see DataSeries#addListener(Refreshable2)
     */
    public final void subscribe(Refreshable2 listener)
    {
        // Listeners are registered directly on the source table, so they are notified of every
        // change to it.
        source.addListener(listener);
    }

    /**
     * @see DataSeries#removeListener(Refreshable2)
     */
    public final void unsubscribe(Refreshable2 listener)
    {
        source.removeListener(listener);
    }

    /**
     * @see DataSeries#isValid()
     */
    public final boolean isValid()
    {
        return source.isSettled();
    }

    public final boolean isReady()
    {
        return source.isReady();
    }

    /**
     * @see DataSeries#getStart()
     */
    public final int getStart()
    {
        // When the source is ready, the start is the row count; otherwise it is 0.
        if (source.isReady() == true)
        {
            return source.size2();
        }
        return 0;
    }

    /**
     * @see DataSeries#getEnd()
     */
    public final int getEnd()
    {
        // Always 0, whatever the source holds.
        return 0;
    }

    /**
     * @see DataSeries#getSize()
     */
    public final int getSize()
    {
        if (source.isReady() == true)
        {
            // Before the source is ready the view reports no rows.
            return source.size2();
        }
        return 0;
    }

    /**
     * @see DataSeries#getValue(int)
     */
    public final Object getValue(int i)
    {
        if (source.isReady() == true)
        {
            // Each index is turned into a value by the row finder, at the moment it is requested.
            return transformer.findRow(source, i);
        }
        else
        {
            // When the source is not ready, a new empty row is returned instead of null.
            return new RowValues();
        }
    }
}
