/*
 * Returns the keys, in sorted-map order, of the map stored under the index source's current value.
 * When there is no entry, the result is an empty list.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class PolicerKeysOperation implements Operation2
{
  private Map                            entriesByIndex;
  private ValueCell indexSource;
  
  /**
   * The map is held by reference, so changes made to it later show up in the next operate call.
   */
  PolicerKeysOperation(Map entriesByIndex, ValueCell indexSource)
  {
    this.entriesByIndex = entriesByIndex;
    this.indexSource = indexSource;
  }
  
  public final Object operate()
  {
    // Initialize variables
    ArrayList list = new ArrayList();
    SortedMap map;
    
    // Collect entries for current index
    if ((map = (SortedMap) entriesByIndex.get(indexSource.getValue())) != null)
      list.addAll(map.keySet());
    
    // Done
    return list;
  }
}
