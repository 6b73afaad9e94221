/*
 * Republishes totals as a RowsResult built from the rows of the panel's row source, which is its
 * only declared operand.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.RowsResult;
import portal.publishers.Stateful;

final class SingleRefreshTask implements OperandRunnable
{
	private ResultsTablePanel state;

	SingleRefreshTask(ResultsTablePanel state)
	{
		this.state = state;
	}

	public void run()
	{
		state.totals.publish(new RowsResult(RowValues.rowsOf(state.rowSource)));
	}

	public Stateful[] getOperands()
	{
		return (new Stateful[] {
			state.rowSource
		});
	}
}
