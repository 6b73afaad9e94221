/*
 * On each event, dispatches the action named at construction through the shared action manager,
 * with this listener as the source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NamedActionListener implements ActionListener
{
	private String name;

	NamedActionListener(CircuitHighlightManager adapterportpagehighlightbar, String str)
	{
		name = str;
	}

	public void actionPerformed(ActionEvent event)
	{
		ActionManager.getInstance().dispatchAction(name, null, this);
	}
}
