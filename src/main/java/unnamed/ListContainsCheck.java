package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Tells whether the list contains the element, boxed for display.
 */
public class ListContainsCheck
    implements Operation2
{
    private ValueCell list;
    private ValueCell element;

    ListContainsCheck(ValueCell l, ValueCell e)
    {
        list = l;
        element = e;
    }

    public final Object operate()
    {
        return DisplayFlags.box(((List)list.getValue()).contains(element.getValue()));
    }

    /**
     * Unrelated to the containment check: this wraps source in a long-format node.
     */
    public static ValueCell createWrapper(ValueCell source)
    {
        return new OperationNode(new LongFormatOperation(source), new Stateful[] {
            source
        });
    }

    public ListContainsCheck()
    {
    }
}
