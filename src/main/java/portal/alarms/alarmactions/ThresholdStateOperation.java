/*
 * Pairs the index and severity-threshold flag of the only row in the cell's list. With zero or
 * several rows, both halves of the pair are null.
 */
package portal.alarms.alarmactions;

import java.util.List;

import portal.publishers.RowValues;
import portal.publishers.ValueCell;
import portal.publishers.Operation2;

import unnamed.Pair;

final class ThresholdStateOperation
    implements
        Operation2
{
    ThresholdStateOperation(AlarmActionsPanel panel, ValueCell cell)
    {
        this.panel = panel;
        this.cell = cell;
    }

    /* Implementing Operation2 */
    public Object operate()
    {
        List rowList = (List) this.cell.getValue();

        if (rowList.size() == 1)
        {
            // For a single row with index 3 and the flag on, the result is the pair (3, true).
            return Pair.create(
                (Integer) ((RowValues) rowList.get(0)).getValue2(
                    this.panel.columns.index()),
                (Boolean) ((RowValues) rowList.get(0)).getValue2(
                    this.panel.columns.useSeverityThreshold())
            );
        }
        else
        {
            return Pair.create(null, null);
        }
    }

    /* Implementation details */
    private AlarmActionsPanel panel = null;
    private ValueCell cell = null;
}
