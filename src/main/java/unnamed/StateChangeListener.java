package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener
	implements ChangeListener
{
	private PageTabbedPane owner;

	StateChangeListener(PageTabbedPane pagetabbedpane)
	{
	    owner = pagetabbedpane;
	}

	/**
	 * Every tab selection change is passed on to the owner.
	 */
	public final void stateChanged(ChangeEvent changeevent)
	{
	    PageTabbedPane.notifyPageChanged(owner);
	}
}
