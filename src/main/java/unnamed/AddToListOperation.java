/*
 * Builds a new list from two cells: a copy of the list cell's value, with the item cell's value
 * added unless it equals the ignored value or is already in the list. getOperands reports both
 * cells, and inverse does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class AddToListOperation implements Operation
{

    public AddToListOperation(ValueCell listCell, ValueCell itemCell, Object ignoredValue)
    {
        this.listCell = listCell;
        this.itemCell = itemCell;
        this.ignoredValue = ignoredValue;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[]{listCell, itemCell};
    }

    public final void inverse(Object value)
    {
    }

    public final Object operate()
    {
        // Working on a copy leaves the list held by listCell as it was.
        List list = new ArrayList((Collection) listCell.getValue());
        Object item = itemCell.getValue();
        if (!item.equals(ignoredValue) && !list.contains(item))
        {
            list.add(item);
        }
        return list;
    }

    private final ValueCell itemCell;
    private final ValueCell listCell;
    private final Object ignoredValue;
}
