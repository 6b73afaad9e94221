/*
 * Tests whether the list held in a cell contains a fixed element, and boxes the answer through
 * DisplayFlags.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public class ListContainsCondition implements Operation2 {
    public final Object operate()
    {
        // contains compares using the list's equals, and a null list value makes this line throw.
        return DisplayFlags.box(((List)collection.getValue()).contains(element));
    }

    ListContainsCondition(final ValueCell collection, final Object element)
    {
        this.collection = collection;
        this.element = element;
    }


    private ValueCell collection;
    private Object element;

    /**
     * Builds a ValueCopier node over source through OperationNode.of, without using this class.
     */
    public static ValueCell containment(final Stateful source)
    {
        return OperationNode.of(new ValueCopier(source), source);
    }


    public ListContainsCondition() {
    }
}
