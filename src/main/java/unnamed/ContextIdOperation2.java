/*
 * Returns the context id of the cell's current value on each call; a value that is not a
 * ContextBinding throws ClassCastException.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ContextIdOperation2
    implements Operation2
{
    private ValueCell source;

    ContextIdOperation2(ValueCell cell)
    {
        source = cell;
    }

    public final Object operate()
    {
        ContextBinding binding;
        return (binding = (ContextBinding)source.getValue()).getContextId();
    }
}
