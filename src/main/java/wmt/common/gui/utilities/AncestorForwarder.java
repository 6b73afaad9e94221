/*
 * Keeps an ExportPanel's buttons up to date as the panel's place in the component tree changes:
 * adding or removing an ancestor calls updateButtons, and moving one does nothing.
 */
package wmt.common.gui.utilities;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class AncestorForwarder implements AncestorListener
{
	private ExportPanel owner;

	AncestorForwarder(final ExportPanel ep)
	{
		owner = ep;
	}

	public final void ancestorAdded(final AncestorEvent evt)
	{
		owner.updateButtons();
	}

	public final void ancestorMoved(final AncestorEvent evt) {}

	public final void ancestorRemoved(final AncestorEvent evt)
	{
		owner.updateButtons();
	}
}
