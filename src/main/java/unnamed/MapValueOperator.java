/*
 * An operation over a map of value cells. operate builds a new map with the same keys, each
 * holding the current value of its cell. getOperands exposes the cells themselves as the
 * operation's operands. inverse is not supported and throws UnsupportedOperationException.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class MapValueOperator implements Operation  {
  
  //------------------------------------------------------------------
  // Member Variables
  //------------------------------------------------------------------
  
  private final Map map;
  
  //------------------------------------------------------------------
  // Construction
  //------------------------------------------------------------------
  
  public MapValueOperator( final Map map) {
    this.map = map;
  }
  
  //------------------------------------------------------------------
  // Functionality
  //------------------------------------------------------------------
  
  public final Stateful[] getOperands() {
    // Every map value must be a Stateful, or toArray throws ArrayStoreException.
    return (Stateful[]) map.values().toArray( new Stateful[ 0]);
  }
  
  public final void inverse(final Object source) {
    throw new UnsupportedOperationException();
  }
  
  public final Object operate() {
    // A sorted map of cells gives a sorted map of values, with the same order.
    final Map resultingMap = map instanceof SortedMap ? (Map) new TreeMap(((SortedMap) map).comparator()) : new HashMap();
    
    for( final Iterator it = map.keySet().iterator(); it.hasNext(); ) {
      final Object currKey = it.next();
      
      // Each value must be a ValueCell; a key mapped to null throws NullPointerException at
      // getValue.
      resultingMap.put( currKey, ((ValueCell) map.get( currKey)).getValue());
    }
    
    return resultingMap;
  }
}
