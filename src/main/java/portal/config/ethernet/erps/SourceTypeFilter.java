package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.NetSyncSourceSsmTransmit;

/**
 * Decides whether a source field (the pair's second element) is editable for a row.
 */
final class SourceTypeFilter implements ObjectFilter
{
  private SynchEthWidget.NetSyncConfigAndSource source;
  
  SourceTypeFilter(ConfigPanel panel, 
                          SynchEthWidget.NetSyncConfigAndSource source)
  {
    this.source = source;
  }
  
  public final boolean applies(Object argument)
  {
    // Initialize variables
    Pair  pair     = (Pair) argument;
    Boolean     enabled    = null;
    
    // Condition source value
    if (((MutableTable) pair._x).getValue2((Checkable) pair._y) == null)
      return false;
    
    // Collect row enabled
    if (((MutableTable) pair._x).getValue2(ConfigPanel.portColumn) == null)
      return true;
    
    // CASE:  Timing Source Type (editable only on a source that is not an Ethernet port)
    if (((Checkable) pair._y).equals(source.sourceClkSourceType()))
      return ((MutableTable) pair._x).getValue2(EthernetPortPublishers.portColumn) == null
             ? true
             : false;

    // Collect source enabled state
    enabled = (Boolean) ((MutableTable) pair._x).getValue2(ConfigPanel.portColumn);

    // CASE:  Forced SSM value
    if (((Checkable) pair._y).equals(source.sourceSsmForcedQl()))
      return enabled == false ||
             NetSyncSourceSsmTransmit.disable.equals(((MutableTable) pair._x).getValue2(source.sourceSsmEnable()))
             ? false
             : true;
    
    // CASE:  SSM Transmit
    if (((Checkable) pair._y).equals(source.sourceSsmEnable()))
      return enabled;

    // Default Condition
    return true;
  }
}
