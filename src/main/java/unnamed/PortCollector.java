/*
 * Maps a list of PortGroups to one sorted list of all their ports. The TreeSet drops ports
 * repeated across groups and orders them naturally, so the ports must be mutually Comparable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

final class PortCollector implements Mapper
  {
    public final Object map(Object obj)
      {
        List pgs = (List)obj;
        SortedSet ports = new TreeSet();
        for (Iterator it = pgs.iterator(); it.hasNext();)
          {
            PortGroup pg = (PortGroup)it.next();
            ports.addAll(pg.getPorts());
          }
        return new ArrayList(ports);
      }
  }
