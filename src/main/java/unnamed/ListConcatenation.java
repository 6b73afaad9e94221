/*
 * Builds a list whose first element is one cell's value, followed by every element of the
 * collection held in a second cell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public class ListConcatenation implements Operation2 {
    public final Object operate()
    {
        final ListConcatenation c = this;

        final List result = new ArrayList();

        // The first value is added as a single element even if it is itself a collection. Example:
        // first x and second [a, b] give [x, a, b].
        result.add(c.first.getValue());

        result.addAll((Collection)c.second.getValue());

        return result;
    }


    ListConcatenation(final ValueCell first, final ValueCell second)
    {
        this.first = first;
        this.second = second;
    }


    private ValueCell first;
    private ValueCell second;

    /**
     * Wraps source in a StringOperation node and does not use ListConcatenation.
     */
    public static ValueCell asList(final ValueCell source)
    {
        return new OperationNode(new StringOperation(source), source);
    }


    public ListConcatenation() {
    }
}
