package unnamed;

import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * The check behind SelectionConditions.isSelectable.
 */
final class SelectableCheck implements Operation2
{
    private final Stateful items;

    SelectableCheck(Stateful items)
    {
        this.items = items;
    }

    public final Object operate()
    {
        // Items that are not a settled cell holding a collection count as nothing to choose.
        if (!items.isSettled() || !(items instanceof ValueCell))
            return DisplayFlags.box(false);
        Object value = ((ValueCell) items).getValue();
        return DisplayFlags.box(value instanceof Collection && !((Collection) value).isEmpty());
    }
}
