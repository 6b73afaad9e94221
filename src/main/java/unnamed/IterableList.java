/*
 * Wraps a list so it can be walked with a PairIterator; the iterator is given this wrapper, and
 * items stays package-visible.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class IterableList implements Sized
{
    IterableList(List list)
    {
        items = list;
    }

    public final Iterator iterator()
    {
        return new PairIterator(this);
    }

    final List items;
}
