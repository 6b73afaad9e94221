package unnamed;

import portal.publishers.ValueCell;

/**
 * Tests on the value that a cell holds, as cells themselves.
 */
public final class TextSource
{
    private TextSource()
    {
    }

    /**
     * True while the value of the cell is one of those in the list that the other cell holds
     * (compared with equals), as PublisherOps.zipConcat tests it.
     */
    public static ValueCell isAnyOf(ValueCell value, ValueCell values)
    {
        return PublisherOps.zipConcat(value, values);
    }
}
