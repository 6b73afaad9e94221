/*
 * Keeps a row only when the alarm in its value column has an alarm definition that ConfigAlarmType
 * reports as known.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

final class AlarmFilter implements RowFilter
{

    AlarmFilter(DetailsPanel panel)
    {
    }

    public final boolean applies(MutableTable row)
    {
        OverriddenAlarm alarm = (OverriddenAlarm) row.getValue2(AllActiveAlarmsModel.valueColumn);
        return ConfigAlarmType.isKnown(alarm.getAlarmDefinition());
    }
}
