/*
 * Calls the owning TributarySelector's updateButtons on every list selection change, including
 * events that are still adjusting.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RefreshOnSelectionListener implements ListSelectionListener
{
	private TributarySelector owner;

	RefreshOnSelectionListener(TributarySelector owner)
	{
		this.owner = owner;
	}

	public final void valueChanged(ListSelectionEvent event)
	{
		owner.updateButtons();
	}
}
