/*
 * Finds the first table row whose LACP mode is the none value and reports whether its
 * grouped-ports set holds more than four members. When no row matches, the answer is false.
 */
package portal.config.ethernet.erps;

import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.DisplayFlags;

import syviza.definition.MibDefinitions;

final class HasLargeSetOperation implements Operation2
{
  private Table source;
  
  HasLargeSetOperation(GevSettingsPanel panel, Table source)
  {
    this.source = source;
  }
  
  /**
   * The loop returns at the first matching row, so later rows with the none value are never
   * examined.
   */
  public final Object operate()
  {
    // Initialize variables
    Set    set;
    
    // Check member count of the first row with the none value
    for (int index = 0; index < source.size2(); index ++)
      if (source.getValue(index, MibDefinitions.lacpMode) == LacpTables.noneValue)
        return (set = (Set) source.getValue(index, EthernetPortPublishers.groupedPortsKey)).size() > 4
               ? (Object) DisplayFlags.box(true)
               : (Object) DisplayFlags.box(false);
    
    // Default action
    return DisplayFlags.box(false);
  }
}
