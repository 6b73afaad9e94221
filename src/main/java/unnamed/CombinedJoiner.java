package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.RowBatch;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * This takes a joiner, to create a multi effect joiner that works on multiple inputs. Does this by iterating the list of inputs
 * and calling the underlying joiner on each index.
 */
public final class CombinedJoiner implements TableLink, Expression2
{

    private final Joiner _joiner;


    public CombinedJoiner(Joiner joiner)
    {
        _joiner = joiner;
    }


    /**
     * Combine the 2 tables of first and fromReal using the supplied Joiner.
     * Call join on each element of the tables and return the collected values
     * together with the combined batch.
     */
    public final Pair join(final Checkable comparator, final Table first, final Table fromReal, ValueCell affCond)
    {
        RowBatch result = RowBatch.GOOD;
        List l = new ArrayList();
        // Runs to the longer of the two tables. For indexes past the end of the shorter one,
        // whatever elementAt returns is passed to the joiner.
        for (int index = 0; index < PublisherHelpers.maxCount(first, fromReal); index++)
        {
            MutableTable ae = PublisherHelpers.elementAt(first, index);
            MutableTable oe = PublisherHelpers.elementAt(fromReal, index);
            Pair p = _joiner.join(comparator, ae, oe, affCond);
            // Each pair must hold a Collection in _x and a RowBatch in _y. The batches are folded
            // together starting from GOOD.
            l.addAll((Collection)p._x);
            result = result.add((RowBatch)p._y);
        }
        return new Pair(l, result);
    }


    /**
     * Writes each of the given values to the elements it holds for the comparator.
     **/
    public final void set(final Checkable comparator, final List values, final Table first, final Table second)
    {
        for (Iterator i = values.iterator(); i.hasNext();)
        {
            RowValues v = (RowValues)i.next();
            // The value stored for the comparator must be a List of MutableTable elements.
            final List slvs = (List)v.getValue2(comparator);
            for (Iterator j = slvs.iterator(); j.hasNext();)
            {
                v.writeTo((MutableTable)j.next());
            }
        }
    }


    /**
     * Tables pass through unchanged in both directions.
     */
    public final Table primary(final Table first)
    {
        return first;
    }


    public final Table secondary(final Table second)
    {
        return second;
    }


    public final boolean equals(final Object o)
    {
        return ReflectionUtils.reflectionEquals(this, o);
    }


    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
