package wmt.common.gui.utilities;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableChangeForwarder implements TableModelListener
{
	private ExportPanel owner;

	TableChangeForwarder(final ExportPanel ep)
	{
		owner = ep;
	}

	public final void tableChanged(final TableModelEvent evt)
	{
		// Any table model change makes the panel re-evaluate its buttons.
		owner.updateButtons();
	}
}
