/*
 * Publishes true whenever the diffs result has rows, whatever the totals hold, because both
 * branches require non-empty diffs. Example: empty totals with one diffs row give true, and empty
 * diffs give false.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.RowsResult;

final class MixedPanelsCheck implements Operation2
{
	private ResultsTablePanel resultsPanel;

	MixedPanelsCheck(ResultsTablePanel resultspanel)
	{
		resultsPanel = resultspanel;
	}

	public Object operate()
	{
		MixedPanelsCheck check;
		return DisplayFlags.box(((RowsResult) (
		    (check = this).resultsPanel.totals.current())).getRows().isEmpty() && 
				!((RowsResult) check.resultsPanel.diffs.current()).getRows().isEmpty() 
            || 
				(!((RowsResult) check.resultsPanel.totals.current()).getRows().isEmpty() 
            && 
				!((RowsResult) check.resultsPanel.diffs.current()).getRows().isEmpty()
			));
	}
}
