package portal.config.ethernet.erps;

import syviza.definition.Tables$PolicerScheduleTable;

/**
 * Adds a used column to the policer schedule table.
 */
interface PolicerWidget$UsedPolicerScheduleTable
    extends Tables$PolicerScheduleTable
{
    portal.publishers.ColumnRow used();
}
