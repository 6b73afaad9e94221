/*
 * Publishes a boxed boolean that is true when the totals and diffs results of the panel are both
 * empty or both hold rows. In other words, it is true when their emptiness matches.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.RowsResult;

final class BothPanelsEmptyCheck implements Operation2
{
	private ResultsTablePanel resultsPanel;

	BothPanelsEmptyCheck(ResultsTablePanel panel)
	{
		resultsPanel = panel;
	}

	public Object operate()
	{
		BothPanelsEmptyCheck check;
		
		// Example: empty totals with a one-row diffs give false. Totals and diffs that both hold
		// rows give true, and so do two empty results.
		return DisplayFlags.box( 
		    ((RowsResult) (
		    (check = this).resultsPanel.totals.current())).getRows().isEmpty() && 
				((RowsResult) check.resultsPanel.diffs.current()).getRows().isEmpty() || 
					(!((RowsResult) check.resultsPanel.totals.current()).getRows().isEmpty() 
				&& !((RowsResult) check.resultsPanel.diffs.current()).getRows().isEmpty()
			));
	}
}
