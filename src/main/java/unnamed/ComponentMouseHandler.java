/*
 * Mouse listener for one ToggleablePanel. Entering the panel requests keyboard focus for it. A
 * press toggles the shared selection table through the owning ConnectionGridPanel.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import portal.publishers.MutableTable;

final class ComponentMouseHandler
	extends MouseAdapter
{
	private ConnectionGridPanel owner;
	private ToggleablePanel component;
	private MutableTable target;

	ComponentMouseHandler(final ConnectionGridPanel p, final ToggleablePanel tcc, final MutableTable selection)
	{
		super();

		owner = p;
		component = tcc;
		target = selection;
	}

	public final void mouseEntered(final MouseEvent e)
	{
		component.requestFocus();
    }

	public final void mousePressed(final MouseEvent e)
	{
		// Presses on a disabled panel leave the selection unchanged.
		if (component.isEnabled())
		{
			ConnectionGridPanel.toggleSelection(owner, target);
		}
    }
}
