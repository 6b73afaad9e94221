/*
 * Builds a map from sync port to a sorted value set holding one LEVEL_5 typed name with the
 * master-mode text. An entry is made for each table row whose port is neither multicast clock and
 * whose mode is master.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.Strings;

import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

import syviza.definition.MasterSlaveMode;
import syviza.definition.MibDefinitions;
import syviza.definition.SyncPort;

final class MapBuilderOperation implements Operation2
{
  private Table  source;
  
  MapBuilderOperation(ConfigPanel panel, Table source)
  {
    this.source = source;
  }
  
  /**
   * When several rows share a port, the later put replaces the earlier one, so each port maps to
   * one new set. Ports with no qualifying master row are absent from the map, not mapped to an
   * empty set.
   */
  public final Object operate()
  {
    // Initialize variables
    Map               map        = new HashMap();
    SyncPort          port;
    MasterSlaveMode   sMode;
    
    // Collect from each row in table
    for (int index = 0; index < source.size2(); index ++)
      // CASE:  Not Multicast, master mode
      if ((port = (SyncPort) source.getValue(index, MibDefinitions.syncPort)).equals
                             (SyncPort.MULTICAST_CLOCK_1) == false &&
          port.equals(SyncPort.MULTICAST_CLOCK_2) == false &&
          (sMode = (MasterSlaveMode) source.getValue(index, MibDefinitions.masterSlaveMode)) ==
                                                               MasterSlaveMode.MASTER)
        map.put(port, new SortedValueSet(new TypedName(Level2.LEVEL_5, 
                                           Strings.masterModeText.format())));
    
    // Done
    return map;
  }
}
