package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.Stateful;

/**
 * Yields true when the source list is empty; a null list fails.
 */
final class EmptyListOperator implements Operation2
{
    private Stateful source;


    EmptyListOperator(Stateful source)
    {
        this.source = source;
    }


    public final Object operate()
    {
        List list = (List)source.getValue();
        return DisplayFlags.box(list.isEmpty());
    }
}
