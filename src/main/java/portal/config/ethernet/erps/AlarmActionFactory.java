/*
 * Builds the default row for a new ERPS ring alarm action from the shared ErpsRingConfig defaults,
 * pre-filling the first Ethernet port from the holder panel's port status list when that list has
 * at least one entry.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.alarms.alarmactions.AlarmActionRowCreator;

final class AlarmActionFactory implements AlarmActionRowCreator
{
  private ErpsConfigPanel holder;
  AlarmActionFactory(final ErpsConfigPanel bf)
  {
    super();
    this.holder = bf;
  }
  @Override
  public final portal.publishers.RowValues create(final List list)
  {
    final CeErpsTable table = (CeErpsTable)portal.publishers.TableProxy.create(CeErpsTable.class);
    portal.publishers.RowValues values = ErpsRingConfig.defaults;
    // The hasValue and size checks guard the cast and get(0) against an unset or empty status
    // list.
    if(this.holder.portStatus.hasValue() && ((List)this.holder.portStatus.getValue()).size() > 0)
    {
      // Only the first listed port is used.
      values = values.withValue(table.ethPort1(), ((List)this.holder.portStatus.getValue()).get(0));
    } 
    return values;
  }
}
