package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Conditions on a selection made from a list of items, as cells.
 */
public final class SelectionConditions
{
    private SelectionConditions()
    {
    }

    /**
     * True while there is something to choose: the items are known and not empty, and no write of
     * the selected value is pending.
     */
    public static ValueCell isSelectable(Stateful items, ValueCell selected)
    {
        return new OperationNode(new SelectableCheck(items, selected), items, selected);
    }
}
