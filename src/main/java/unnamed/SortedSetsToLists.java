/*
 * Converts a list of sorted sets into a list of lists, each holding its set's elements in the
 * set's iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;

public class SortedSetsToLists implements Operation2 {
    public final Object operate()
    {
        final SortedSetsToLists c = this;

        final List sources = (List)c.source.getValue();

        final List results = new ArrayList();

        for (final Iterator i = sources.iterator(); i.hasNext();)
        {
            final SortedSet source = (SortedSet)i.next();

            final List result = new ArrayList();

            // A SortedSet iterates in sorted order, so each inner list comes out sorted. Example:
            // the sets {3, 1} and {} give [[1, 3], []].
            for (final Iterator j = source.iterator(); j.hasNext();)
            {
                result.add(j.next());
            }

            results.add(result);
        }

        return results;
    }

    SortedSetsToLists(final ValueCell source)
    {
        this.source = source;
    }


    private ValueCell source;

    /**
     * Wraps the table in a HasItemsOperation node and does not use this class.
     */
    public static ValueCell fromNode(final Table source)
    {
        return new OperationNode(new HasItemsOperation(source), source);
    }


    public SortedSetsToLists() {
    }
}
