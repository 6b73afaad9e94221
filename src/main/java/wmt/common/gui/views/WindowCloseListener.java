/*
 * Marks the owning TimeChooserDialog as cancelled both when its window is asked to close and after
 * it has closed, so a single close can mark it twice.
 */
package wmt.common.gui.views;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {
	private TimeChooserDialog owner;

	private WindowCloseListener(TimeChooserDialog dialog, byte unused)
	{
		super();
		owner = dialog;
	}

	public final void windowClosed(WindowEvent event)
	{
		TimeChooserDialog.markCancelled(owner);
	}

	public final void windowClosing(WindowEvent event)
	{
		TimeChooserDialog.markCancelled(owner);
	}

	WindowCloseListener(TimeChooserDialog dialog)
	{
		this(dialog, (byte) 0);
	}
}
