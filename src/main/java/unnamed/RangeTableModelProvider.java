/*
 * Makes a SegmentTableModel from an IntegerRange. The panel argument is not kept, and any other
 * object type makes the cast throw.
 */
package unnamed;

import javax.swing.table.TableModel;

final class RangeTableModelProvider implements TableModelFactory
{
    RangeTableModelProvider(AlarmCircuitPanel panel)
    {
    }

    public final TableModel createModel(Object object)
    {
        IntegerRange range = (IntegerRange)object;
        return new SegmentTableModel(range);
    }
}
