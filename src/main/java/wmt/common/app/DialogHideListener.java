/*
 * Hides the stored dialog each time an action event arrives, whatever the event's source or
 * command.
 */
package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogHideListener implements ActionListener
{
	private JDialog dialog;

	DialogHideListener(final PluginViewFactory app, final JDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent event)
	{
		this.dialog.hide();
	}
}
