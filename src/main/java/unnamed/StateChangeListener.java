package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener
	implements ChangeListener
{
	private PageTabbedPane owner;

	StateChangeListener(PageTabbedPane pane)
	{
	    owner = pane;
	}

	/**
	 * Every tab selection change is passed on to the owner.
	 */
	public final void stateChanged(ChangeEvent event)
	{
	    PageTabbedPane.notifyPageChanged(owner);
	}
}
