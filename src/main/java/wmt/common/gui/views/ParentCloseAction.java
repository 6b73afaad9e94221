package wmt.common.gui.views;

import unnamed.Refreshable2;

/**
 * Forwards the action to the owning summary view
 */
final class ParentCloseAction implements Refreshable2
{

	/**
	 * the owning view
	 */
	private SummaryView parent;

	/**
	 * creates a new close action
	 *
	 * @param view the owning view
	 */
	ParentCloseAction( SummaryView view )
	{
		parent = view;
	}

	/**
	 * calls the owning view
	 */
	public void refresh()
	{
		// Renders the view's reports again; it runs whenever the reports change.
		SummaryView.renderReports( parent );
	}
}
