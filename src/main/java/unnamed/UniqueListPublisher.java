/*
 * Evaluates to a new list of the source list's elements in first-seen order, with duplicates by
 * equals removed: [a, b, a, c] gives [a, b, c]. Each element is checked with contains against the
 * list built so far.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class UniqueListPublisher implements Operation2
  {
    private ValueCell source;

    UniqueListPublisher(ValueCell source)
      {
        this.source = source;
      }

    public final Object operate()
      {
        List signal = new ArrayList();
        for (Iterator it = ((List)this.source.getValue()).iterator(); it.hasNext();)
          {
            Object next = it.next();
            if (!signal.contains(next))
              signal.add(next);
          }
        return signal;
      }
  }
