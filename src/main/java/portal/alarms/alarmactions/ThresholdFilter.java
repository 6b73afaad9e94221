/*
 * Filters table changes by the row's severity-threshold flag. Changes to numAlarmsAsTriggers pass
 * only while the flag is off, changes to severityThreshold pass only while it is on, and changes
 * to any other column always pass.
 */
package portal.alarms.alarmactions;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

final class ThresholdFilter
    implements
        ObjectFilter
{
    ThresholdFilter(AlarmActionsPanel panel)
    {
        this.panel = panel;
    }

    /* Implementing ObjectFilter */
    public boolean applies(Object change)
    {
        Pair event = (Pair) change;
        boolean result;
        MutableTable model = (MutableTable) event._x;

        // For example, with the flag true, editing severityThreshold returns true and editing
        // numAlarmsAsTriggers returns false. A null flag throws on unboxing.
        if (this.panel.columns.numAlarmsAsTriggers().equals(
            event._y))
        {
            if ((Boolean) model.getValue2(
                this.panel.columns.useSeverityThreshold()))
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }
        else if (this.panel.columns.severityThreshold().equals(
            event._y))
        {
            result = (Boolean) model.getValue2(
                this.panel.columns.useSeverityThreshold());
        }
        else
        {
            result = true;
        }

        return result;
    }

    /* Implementation details */
    private AlarmActionsPanel panel = null;
}
