package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Produces a copy of the source optional text with its presence flag inverted and the same text
 * kept.
 */
final class NegatedPairOperation implements Operation2
{
    /**
     * @param source the value cell holding the optional text
     */
    NegatedPairOperation(ValueCell source)
    {
        this.source = source;
    }

    public final Object operate()
    {
        return new OptionalText(!((OptionalText) source.getValue()).isPresent(),
                ((OptionalText) source.getValue()).getValue());
    }

    /** The value cell providing the optional-text value. */
    private ValueCell source;
}
