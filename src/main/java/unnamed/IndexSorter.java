package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.RowUtils;
import portal.publishers.RowValues;

/**
 * This class supports batch deletion of rows.
 */
final class IndexSorter implements OperandRunnable {
    /**
     * Receives the row that was current before the removal, so the selection can be restored
     * afterwards.
     */
    private final ResultGrid callback;
    private final ChoosableTable source;
    private ChannelPanel owner;

    public IndexSorter(ChannelPanel owner, ChoosableTable source,
            ResultGrid callback) {
        this.owner = owner;
        this.source = source;
        this.callback = callback;
    }

    public final portal.publishers.Stateful[] getOperands() {
        return new portal.publishers.Stateful[] { source };
    }

    /**
     * Removes every row of the source table, deleting nothing when it is empty.
     */
    public final void run() {
        RowValues curRow;
        if (source.size2() == 0) {
            return;
        }
        // Every row's view index is listed (from 1 with the owner's header row), so the whole table
        // is taken, not a selection.
        int[] ids = new int[source.size2()];
        for (int index = 0; index < source.size2(); index++) {
            ids[index] = owner.config.showSubtotals ? index + 1 : index;
        }
        // Read before removing, while the rows still exist.
        curRow = ChannelPanel.rowForSelection(owner, ids, source);
        final List intrs = new ArrayList();
        // Indexes are shifted down by one when the owner's option is set
        for (int i : ids) {
            if (owner.config.showSubtotals == false) {
                intrs.add(NumberUtil.boxInt(i));
            } else {
                // With the option set, view index 1 is model row 0.
                intrs.add(NumberUtil.boxInt(i - 1));
            }
        }
        RowUtils.removeRows(source, intrs);
        // A null row leaves the callback's current row unchanged.
        if (curRow != null) {
            callback.setCurrentRow(curRow);
        }
        ResultGrid unused = callback;
    }
}
