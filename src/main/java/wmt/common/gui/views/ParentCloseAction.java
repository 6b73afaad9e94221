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
		// Delegates to the static hideParent with the view fixed at construction.
		SummaryView.hideParent( parent );
	}
}
