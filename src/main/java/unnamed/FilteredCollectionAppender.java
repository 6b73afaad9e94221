/*
 * Builds a collection from the base target plus those source items that the current filter
 * accepts. The filter and the source are both read from cells on each call, so the result follows
 * their current values. The static helpers wrap tables or port maps in operation nodes and compare
 * a node's value against Decimal.ZERO.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;

public class FilteredCollectionAppender implements Operation2
{
    FilteredCollectionAppender(final Collection target, final ValueCell source, final ValueCell filter)
    {
        this.target = target;
        this.source = source;
        this.filter = filter;
    }

    public final Object operate()
    {
        final FilteredCollectionAppender a = this;

        // Matching items are appended to whatever PublisherOps.cloneObject returns for target, not
        // to target itself.
        final Collection t = (Collection)PublisherOps.cloneObject(a.target);

        final Collection s = (Collection)a.source.getValue();

        for (final Iterator i = s.iterator(); i.hasNext();)
        {
            final Object item = i.next();

            // The filter cell's value must be an ObjectFilter and is read again for every item.
            // Example: with source [a, b, c] where only b applies, the result is the base contents
            // followed by b.
            if (((ObjectFilter)a.filter.getValue()).applies(item))
            {
                t.add(item);
            }
        }

        return t;
    }


    private Collection target;
    private ValueCell source;
    private ValueCell filter;

    public static ValueCell fromNode(final Table source)
    {
        return new OperationNode(new ResultWrapper2(source), source);
    }


    public static ValueCell fromPortMap(final ChoosableTable source)
    {
        return new OperationNode(new WrapOperation(source), source);
    }

    /**
     * Compares the fromNode value with Decimal.ZERO through
     * AllEqualCondition.cachedMatchesConstant.
     */
    public static ValueCell ifNonNegative(final Table source)
    {
        return AllEqualCondition.cachedMatchesConstant(Decimal.ZERO, fromNode(source));

    }

    public static ValueCell ifPositive(final Table source)
    {
        return AllEqualCondition.cachedMatchesConstant(Decimal.ZERO, fromNode(source));

    }

    /**
     * Makes the same comparison with Decimal.ZERO, but through matchesConstant instead of
     * cachedMatchesConstant.
     */
    public static ValueCell ifNonZero(final Table source)
    {
        return AllEqualCondition.matchesConstant(Decimal.ZERO, fromNode(source));
    }

    public FilteredCollectionAppender() {
    }
}
