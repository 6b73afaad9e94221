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
     * True while there is something to choose: the items are known and not empty. A choice not yet
     * committed may still be changed (its cell tells no change of its pending state alone).
     */
    public static ValueCell isSelectable(Stateful items, ValueCell selected)
    {
        // The node also follows the selected cell, as ComboWidget hands it in.
        return new OperationNode(new SelectableCheck(items), items, selected);
    }
}
