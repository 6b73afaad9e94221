/*
 * Builds a new PortGrouper from five value cells each time it is evaluated. The map in the first
 * cell is inverted into a HashMap, and that inverse is passed on together with the sorted set, the
 * second map, the role binding and the extra map read from the other cells.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class CompositeStatePublisher implements Operation2
  {
    private ValueCell baseMap;
    private ValueCell sortedSource;
    private ValueCell mapSourceC;
    private ValueCell afbSource;
    private ValueCell extraMap;

    CompositeStatePublisher(ValueCell newPortSource, ValueCell sortedSource,
        ValueCell mapSourceC, ValueCell afbSource, ValueCell extraMap)
      {
        this.baseMap = newPortSource;
        this.sortedSource = sortedSource;
        this.mapSourceC = mapSourceC;
        this.afbSource = afbSource;
        this.extraMap = extraMap;
      }

    public final Object operate()
      {
        Map stateMap = (Map)baseMap.getValue();
        // The cast to HashMap in the next statement requires invertMap to return a HashMap; any
        // other Map type would fail there with ClassCastException. The base map is only read.
        Map inverse = PublisherOps.invertMap(stateMap, new HashMap());
        return new PortGrouper((SortedSet)sortedSource.getValue(),
            (Map)mapSourceC.getValue(), (TreeRoleBinding)afbSource.getValue(), (HashMap)inverse,
            (Map)extraMap.getValue());
      }
  }
