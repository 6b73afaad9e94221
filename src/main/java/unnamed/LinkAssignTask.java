/*
 * Works on a circuit table built at construction for the unknown connectable, which getOperands
 * exposes as the only operand. run scans the rows once to choose a target, writes an
 * unknown-connection marker for the available connectable into it, may shrink its range, and
 * reports the range minimum to the callback.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.Table;

/**
 * Assigns the connectable to the first unconnected row whose range holds at least the requested amount,
 * else to the last unconnected row with a non-empty range, trimming the range to the requested amount.
 */
public final class LinkAssignTask implements OperandRunnable {
    private final BundleConnectable connectable;
    private Table table;
    private final ConnectionCallback callback;
    private final int limit;

    public LinkAssignTask(Scope scope, BundleConnectable unknownConnectable, BundleConnectable available, int amount, ConnectionCallback callback) {
        connectable = available;
        limit = amount;
        this.callback = callback;

        table = ModuleCircuitTable.buildTable(scope, unknownConnectable);
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{table};
    }

    public final void run() {
        int best = -1;

        // For example, with limit 4 and free rows of sizes 2, 0 and 3, no row reaches 4, so the
        // size-3 row is chosen and its range is not trimmed.
        for (int i = 0; i < table.size2(); i++) {
            ConnectionInfo clabel = (ConnectionInfo) table.getValue(i, ModuleCircuitTable.remoteConnectableKey);

            if (!clabel.isNotConnectedToAny() || clabel.isNotConnectable())
                continue;

            RangeSelection selection = (RangeSelection) table.getValue(i, ModuleCircuitTable.rangeInfoKey);
            int size = selection.getRange().getSize();
            if (limit <= size) {
                best = i;
                break;
            }
            if (size > 0)
                best = i;
        }
        if (best >= 0) {
            RangeSelection selection = (RangeSelection) table.getValue(best, ModuleCircuitTable.rangeInfoKey);

            table.setValue(best, ModuleCircuitTable.remoteConnectableKey, ConnectionInfo.makeUnknown(connectable));
            // A limit of zero or below never trims the range.
            if (limit > 0) {
                IntegerRange range = selection.getRange();
                if (range.getSize() > limit) {
                    // If fromMin rejects the limit, the table row keeps its range and the
                    // untrimmed selection is still reported.
                    try {
                        range = range.fromMin(limit);
                        selection = selection.setRange(range);
                        table.setValue(best, ModuleCircuitTable.rangeInfoKey, selection);
                    } catch (IllegalArgumentException iae) {
                        // do nothing
                    }

                }
            }

            // With no chosen row, or no selection in it, the callback is not called.
            if (selection != null)
                callback.handleValue(NumberUtil.boxInt(selection.getRange().getMin()));
        }
    }

}
