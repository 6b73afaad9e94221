/*
 * Operation that reports whether storm control is enabled on any row of the port config table: it
 * scans rows in order, returns boxed true at the first enabled row, and returns false for an empty
 * table or when no row is enabled.
 */
package portal.config.ethernet.erps;

import unnamed.DisplayFlags;

final class StormControlEnabledCheck implements portal.publishers.Operation2
{
  private CePortAndChannelTable.CePortConfigTable table;
  StormControlEnabledCheck(final EthernetConfigPanel3 panel, final CePortAndChannelTable.CePortConfigTable ce)
  {
    super();
    this.table = ce;
  }
  @Override
  public final Object operate()
  {
    for(int i = 0; i < this.table.getRowCount(); i++)
    {
      if(((Boolean)this.table.stormCtlEnable().valueAt(i)).booleanValue())
      {
        return DisplayFlags.box(true);
      } 
    } 
    return DisplayFlags.box(false);
  }
}
