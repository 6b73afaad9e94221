package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Wraps the cell's current value in a new Wrapper each time.
 */
final class WrapperCreator implements Operation2
{

    WrapperCreator(ValueCell cell)
    {
        this.cell = cell;
    }

    public final Object operate()
    {
        // Wrapper/Value read as the existing Holder (wraps a value so that equal values stand apart).
        return new Holder(cell.getValue());
    }

    private ValueCell cell;
}
