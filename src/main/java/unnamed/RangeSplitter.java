/*
 * Removes one position from the integer ranges held in a table row: it deletes the row, trims one
 * end, or splits the row into two. The size and end checks use the range in the first endpoint
 * column. shrinkRange then moves every endpoint column's range by the same amounts and cuts the
 * circuit name set to match, so the columns stay aligned.
 */
package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.Stateful;

public final class RangeSplitter implements OperandRunnable {

    // Removes position offset from the row's ranges; a row hit in the middle is split in two.
    static void splitRange(ChoosableTable model, Integer lookup, int offset) {
        int width;
        // Does nothing when lookup is null or offset is not below the range size.
        if (lookup != null && ((IntegerRange) model.getValue(lookup.intValue(), CircuitPlanner.endpoints[0].second)).getSize() > offset) {
            int index = lookup.intValue();
            RowValues snapshot = new RowValues(model, index);
            IntegerRange originalRange = (IntegerRange) snapshot.getValue2(CircuitPlanner.endpoints[0].second);
            width = originalRange.getSize();
            // A one-wide range has nothing left once its only position goes, so the whole row is
            // removed.
            if (width == 1) {
                model.removeRow(index);
            } else if (offset == 0) {
                RowValues retVal = shrinkRange(snapshot, 1, 0);
                retVal.loadRow(model, index);
            } else if (offset + 1 == width) {
                RowValues retVal = shrinkRange(snapshot, 0, 1);
                retVal.loadRow(model, index);
            } else {
                // The copy must be read before loadRow overwrites the row, so that the upper half
                // starts from the original values. Example: width 5, offset 2 keeps positions 0 to
                // 1 in this row and adds a row for positions 3 to 4.
                RowValues copy = new RowValues(model, index);
                RowValues retVal = shrinkRange(snapshot, 0, width - offset);
                retVal.loadRow(model, index);
                RowValues retVal_1 = shrinkRange(copy, offset + 1, 0);
                model.addRow(retVal_1);
            }

            return;
        } else {
            return;
        }
    }

    /**
     * Raises each endpoint range's min by lowerBound and lowers its max by upperBound. It then
     * keeps the circuit names from lowerBound to size-1-upperBound, where size comes from the
     * first endpoint range before any change.
     */
    private static RowValues shrinkRange(RowValues input, int lowerBound, int upperBound) {
        int size = ((IntegerRange) input.getValue2(CircuitPlanner.endpoints[0].second)).getSize();
        for (PublisherPair pg : CircuitPlanner.endpoints) {
            IntegerRange range = (IntegerRange) input.getValue2(pg.second);
            IntegerRange range_1 = new IntegerRange(range.getMin() + lowerBound, range.getMax() - upperBound);
            input = input.withValue(pg.second, range_1);
        }

        NamedCircuitSet set = (NamedCircuitSet) input.getValue2(CircuitPlanner.circuitNameProperty);
        set = set.extract(lowerBound, (size - 1) - upperBound);
        return input.withValue(CircuitPlanner.circuitNameProperty, set);
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{null};
    }

    public final void run() {
        splitRange(null, SlotSearchTask.findMatchingIndex(null, null, null), 0);
    }
}
