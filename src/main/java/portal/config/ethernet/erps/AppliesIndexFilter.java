/*
 * Tests a row position against the panel table's sorted rows, accepting it only when it is in
 * range and that row's port slot is a channel or DPP.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.RowValues;

import unnamed.ObjectFilter;
import unnamed.ShelfSlot;

final class AppliesIndexFilter implements ObjectFilter
{
  private OamSettingsPanel    context;
  
  AppliesIndexFilter(OamSettingsPanel context)
  {
    this.context = context;
  }
  
  @Override
  public final boolean applies(Object argument)
  {
    // Initialize variables
    Integer        index = (Integer) argument;
    List           list  = context.table.getSortedRows();
    
    // Perform test
    return index.intValue() >= 0 && index.intValue() < list.size() &&
           ((ShelfSlot) ((RowValues) list.get(index)).getValue2(EthernetPortPublishers.portColumn)).isChannelOrDpp();
  }
}
