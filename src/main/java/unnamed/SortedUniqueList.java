/*
 * Returns the source collection's elements in natural order with duplicates removed, so [3, 1, 3]
 * gives [1, 3]; the elements must be mutually Comparable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class SortedUniqueList implements Operation2
{
    SortedUniqueList(final ValueCell source)
    {
        this.source = source;
    }

    public final Object operate()
    {
        return new ArrayList(new TreeSet((Collection)source.getValue()));
    }


    private ValueCell source;
}
