package wmt.common.gui.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener
{
	private ExportPanel owner;

	ActionForwarder(final ExportPanel ep)
	{
		owner = ep;
	}

	public final void actionPerformed(final ActionEvent evt)
	{
		// The export button's action writes the tables out.
		owner.exportTables();
	}
}
