/*
 * Iterates over every unordered pair of distinct list items, yielding (items[outer], items[inner])
 * with inner always below outer.
 */
package unnamed;

import java.util.Iterator;

final class PairIterator implements Iterator
{
    private int outer;
    private int inner;
    private IterableList list;
    
    PairIterator(final IterableList list) {
        this.list = list;
        // Starting at outer 1 and inner 0, three items give the index pairs (1,0), (2,0), (2,1);
        // fewer than two items give none.
        this.outer = 1;
        this.inner = 0;
    }
    
    @Override
    public final boolean hasNext() {
        return this.outer < this.list.items.size();
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Object next() {
        // Once exhausted, next returns null instead of throwing.
        if (!this.hasNext()) {
            return null;
        }
        final Pair pair = new Pair(this.list.items.get(this.outer), this.list.items.get(this.inner));
        if (++this.inner >= this.outer) {
            this.inner = 0;
            ++this.outer;
        }
        return pair;
    }
}
