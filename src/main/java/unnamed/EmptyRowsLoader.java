/*
 * Fills the owner's diff results with the header source's rows when none are loaded yet. It always
 * publishes an empty totals result.
 */
package unnamed;

import java.util.ArrayList;

import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.RowsResult;
import portal.publishers.Stateful;

final class EmptyRowsLoader implements OperandRunnable {
    private ResultsTablePanel owner;

    EmptyRowsLoader(ResultsTablePanel owner) {
        this.owner = owner;
    }

    @Override
	public final void run() {
        // when no rows are loaded yet, load the rows of the header source
        if (((RowsResult) owner.diffs.getCurrent()).getRows().isEmpty()) {
            owner.diffs.publish(new RowsResult(
                    RowValues.rowsOf(owner.headerSource)));
        }
        owner.totals.publish(new RowsResult(new ArrayList()));
    }

    @Override
	public final Stateful[] getOperands() {
        // The header source is the only declared operand.
        return new Stateful[] { owner.headerSource };
    }
}
