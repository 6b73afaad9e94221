/*
 * When totals has rows, clears both totals and diffs to empty results. Otherwise it fills diffs
 * from the rows of the header source. It always publishes false to the selection.
 */
package unnamed;

import java.util.ArrayList;

import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.RowsResult;
import portal.publishers.Stateful;

final class RefreshTask3 implements OperandRunnable
{
	private ResultsTablePanel state;

	RefreshTask3(ResultsTablePanel state)
	{
		this.state = state;
	}

	public void run()
	{
		if(!((RowsResult) state.totals.current()).getRows().isEmpty())
		{
			state.totals.publish(new RowsResult(new ArrayList()));
			state.diffs.publish(new RowsResult(new ArrayList()));
		} else
		{
			state.diffs.publish(new RowsResult(RowValues.rowsOf(state.headerSource)));
		}
		state.selection.publish(DisplayFlags.box(false));
	}

	public Stateful[] getOperands()
	{
		return (new Stateful[] {
			state.headerSource, state.rowSource
		});
	}
}
