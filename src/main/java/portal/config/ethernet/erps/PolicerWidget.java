package portal.config.ethernet.erps;

import syviza.definition.Tables;

/**
 * Table column views of the PolicerWidget group, one nested interface a view.
 */
public final class PolicerWidget {

    /**
     * Adds a used column to the policer schedule table.
     */
    interface UsedPolicerScheduleTable
        extends Tables.PolicerScheduleTable
    {
        portal.publishers.ColumnRow used();
    }
}
