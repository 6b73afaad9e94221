/*
 * Yields the first element of the list held in a cell, or null when the list is empty, and offers
 * factories that wrap two cells, an array of cells or a single cell in operation nodes.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public class FirstElement implements Operation2 {

    FirstElement(final ValueCell source)
    {
        this.source = source;
    }


    public final Object operate()
    {
        // The list is read twice, once for its size and once for the element. Example: [x, y]
        // gives x, and [] gives null.
        if (((List)source.getValue()).size() > 0)
        {
            return ((List)source.getValue()).get(0);
        }
        else
        {
            return null;
        }
    }


    private ValueCell source;

    private FirstElement()
    {
    }

    /**
     * Delegates to ofArray with a two-element array, so both cells become operands of the node.
     */
    public static ValueCell of(final ValueCell first, final ValueCell second)
    {
        return ofArray(new ValueCell[] { first, second });
    }

    public static ValueCell ofArray(final ValueCell[] operands)
    {
        return new OperationNode(new ArrayOrOperation(operands), operands);
    }

    public static ValueCell ofSingle(final ValueCell source)
    {
        return new OperationNode(new ListOrOperation(source), source);
    }
}
