/*
 * Returns the index of the first row in the cell's row list, or null when the list is empty. The
 * list must hold RowValues whose index column is an Integer.
 */
package portal.alarms.alarmactions;

import java.util.List;

import portal.publishers.RowValues;
import portal.publishers.ValueCell;
import portal.publishers.Operation2;

final class FirstIndexOperation
    implements
        Operation2
{
    FirstIndexOperation(AlarmActionsPanel panel, ValueCell cell)
    {
        this.panel = panel;
        this.cell = cell;
    }

    /* Implementing Operation2 */
    public Object operate()
    {
        List rowList = (List) this.cell.getValue();

        if (!rowList.isEmpty())
        {
            // Only element 0 is read, so for rows with indices 4 and 2 the result is 4.
            return (Integer) ((RowValues) rowList.get(0)).getValue2(
                this.panel.columns.index());
        }
        else
        {
            return null;
        }
    }

    /* Implementation details */
    private AlarmActionsPanel panel = null;
    private ValueCell cell = null;
}
