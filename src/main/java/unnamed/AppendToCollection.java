/*
 * Copies the source cell's collection into a new ArrayList and appends one extra element, so the
 * cell's own collection is left unchanged. The static factory builds an AllOperandsOperation node,
 * which does not use this class's fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public class AppendToCollection
    implements Operation2
{
    private ValueCell source;
    private Object extra;

    AppendToCollection(ValueCell collection, Object element)
    {
        source = collection;
        extra = element;
    }

    public final Object operate()
    {
        // The copy allows duplicates, and a null extra is appended as null. A null cell value
        // would throw in the ArrayList constructor.
        ArrayList result = new ArrayList((Collection)source.getValue());
        result.add(extra);
        return result;
    }

    public static ValueCell createFromOperands(Stateful... operands)
    {
        return new OperationNode(new AllOperandsOperation(operands), operands);
    }

    public AppendToCollection()
    {
    }
}
