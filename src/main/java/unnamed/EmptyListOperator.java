/*
 * Publishes whether the list in the source cell is empty, boxed through DisplayFlags. A null value
 * in the cell makes isEmpty throw a NullPointerException.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class EmptyListOperator implements Operation2
{
    private ValueCell source;


    EmptyListOperator(ValueCell source)
    {
        this.source = source;
    }


    public final Object operate()
    {
        List list = (List)source.getValue();
        return DisplayFlags.box(list.isEmpty());
    }
}
