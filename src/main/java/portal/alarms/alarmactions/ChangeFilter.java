/*
 * Filters table changes for the alarm actions panel. applies returns true for changes to the
 * threshold flag, destination address, output or context. For any other column it returns true
 * only when the row's isValid set is empty.
 */
package portal.alarms.alarmactions;

import java.util.Arrays;

import portal.publishers.MutableTable;
import portal.publishers.ColumnRow;

import unnamed.ObjectFilter;
import unnamed.Pair;

import wmt.common.framework.SortedValueSet;

final class ChangeFilter
    implements
        ObjectFilter
{
    ChangeFilter(AlarmActionsPanel panel)
    {
        this.panel = panel;
    }

    /* Implementing ObjectFilter */
    public boolean applies(Object change)
    {
        ColumnRow[] leaveAlone = new ColumnRow[]
        {
            panel.columns.useSeverityThreshold(),
            panel.columns.destIpAddress(),
            panel.columns.destOutput(),
            panel.columns.context()
        };

        Pair changedEvent = (Pair) change;

        // The change is a Pair of the table (_x) and the changed column (_y). For example, editing
        // selectedAlarms on a row whose isValid set holds one entry returns false.
        if (!Arrays.asList(leaveAlone).contains(changedEvent._y)
            && !((SortedValueSet) ((MutableTable) changedEvent._x)
            .getValue2(panel.columns.isValid())).isEmpty())
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /* Implementation details */
    private AlarmActionsPanel panel = null;
}
