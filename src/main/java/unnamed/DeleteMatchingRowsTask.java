/*
 * Deletes each row of a group's connectable table whose two endpoints match a given pair,
 * optionally keeping to rows whose universal flag equals a given value. run scans all rows first
 * and collects matching indices in ascending order, then removes them from the last to the first.
 * getOperands exposes that same table as the single operand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

public final class DeleteMatchingRowsTask implements OperandRunnable {
    public DeleteMatchingRowsTask(final Scope groupScope, final BundleConnectable first, final BundleConnectable second, final Boolean universal) {
        this.universal = universal;
        this.endpoints = new BundleConnectable[]{first, second};
        // The table is fetched once here from the group scope and reused by every run.
        this.table = PublisherUtil.connectablesOf(groupScope);
    }
    
    public Stateful[] getOperands() {
        return new Stateful[]{ this.table };
    }
    
    public void run() {
        final ChoosableTable choosable = this.table;
        final BundleConnectable[] ends = this.endpoints;
        final Boolean universal = this.universal;
        final BundleConnectable[] ends2 = ends;
        final ChoosableTable choosable2 = choosable;
        // Matches are gathered before any removal, so rows never shift under the scan.
        final List<Integer> memberRows = new ArrayList<Integer>();
        for (int row = 0; row < choosable2.size2(); ++row) {
            if (matchesRow(row, choosable2, ends2, universal)) {
                memberRows.add(NumberUtil.boxInt(row));
            }
        }
        final List<Integer> rowsToDelete = memberRows;
        // remove from the end so the remaining row indices stay valid
        for (int r = rowsToDelete.size() - 1; r >= 0; --r) {
            this.table.removeRow(rowsToDelete.get(r).intValue());
        }
    }
    
    private static boolean matchesRow(final int row, final ChoosableTable choosable, final BundleConnectable[] ends, final Boolean universal) {
        final ChoosableTable choosable2 = choosable;
        // A null universal accepts every row; otherwise the row's value must equal it, so
        // Boolean.TRUE skips rows holding false or null.
        if (universal != null && !universal.equals(choosable2.getValue(row, CircuitPlanner.universalProperty))) {
            return false;
        }
        // the row matches if its two ends equal the given ends in either order
        for (int offset = 0; offset < 2; ++offset) {
            // Stays true only while every side compared so far has matched.
            boolean matched = true;
            for (int side = 0; side < 2; ++side) {
                final BundleConnectable section = (BundleConnectable) choosable2.getValue(row, CircuitPlanner.endpoints[side].first);
                // Offset 0 pairs side 0 with ends[0] and side 1 with ends[1]; offset 1 swaps them,
                // so a row holding (B, A) matches ends (A, B) on the second pass.
                final BundleConnectable end = ends[(offset + side) % 2];
                matched = (matched && section.equals(end));
            }
            if (matched) {
                return true;
            }
        }
        return false;
    }

    private ChoosableTable table;
    private final BundleConnectable[] endpoints;
    private final Boolean universal;
}
