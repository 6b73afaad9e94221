/*
 * Picks the panel mode from the current row list. Exactly one row gives SHOW_ALARM_TREE when its
 * severity-threshold flag is off and SHOW_SEV_THRESHOLD_ENABLED when it is on. Zero or several
 * rows give SHOW_DEFAULT.
 */
package portal.alarms.alarmactions;

import java.util.List;

import portal.publishers.RowValues;
import portal.publishers.ValueCell;
import portal.publishers.Operation2;

final class PanelModeOperation
    implements
        Operation2
{
    PanelModeOperation(AlarmActionsPanel panel, ValueCell cell)
    {
        this.panel = panel;
        this.cell = cell;
    }

    /* Implementing Operation2 */
    public Object operate()
    {
        PanelMode result;

        if (((List) this.cell.getValue()).size() == 1)
        {
            RowValues row = (RowValues)
                ((List) this.cell.getValue()).get(0);

            // The flag must be a non-null Boolean. With two rows in the list, this branch is
            // skipped and their flags are never read.
            if (!((Boolean) row.getValue2(
                this.panel.columns.useSeverityThreshold()))
                .booleanValue())
            {
                result = PanelMode.SHOW_ALARM_TREE;
            }
            else
            {
                result = PanelMode.SHOW_SEV_THRESHOLD_ENABLED;
            }
        }
        else
        {
            result = PanelMode.SHOW_DEFAULT;
        }

        return result;
    }

    /* Implementation details */
    private AlarmActionsPanel panel = null;
    private ValueCell cell = null;
}
