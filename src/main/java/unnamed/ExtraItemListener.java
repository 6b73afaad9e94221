/*
 * Asks the user to confirm an action, with the message and title chosen by whether the device is a
 * terminal or IDU. On yes, it sets a flag cell to false and opens a dialog. A notifier built by
 * the runner then gets a dialog-showing task, and, when an undo field exists, also a send task
 * carrying that field with true and a disconnect listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import portal.publishers.EditableField;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class ExtraItemListener implements ActionListener
{
	public final void actionPerformed(final ActionEvent e)
	{
		int choice;
		// Any answer other than yes, including closing the dialog, returns with nothing changed.
		if ((choice = JOptionPane.showConfirmDialog(MainFrame.getMainFrame(), device.isTerminalOrIdu() ? Strings.confirmTerminalMessage.format(new String[0]) : Strings.confirmMessage.format(new String[0]), device.isTerminalOrIdu() ? Strings.confirmTerminalTitle.format(new String[0]) : Strings.confirmTitle.format(new String[0]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)) != JOptionPane.YES_OPTION)
		{
			return;
		}
		flagProperty.setValue(DisplayFlags.box(false));
		SendMessageDialog radio = new BlankDialog(this, MainFrame.getMainFrame(), false);
		ShowDialogTask radioTask = new ShowDialogTask(this, radio);
		final ChangeNotifier policy = runner.buildPolicy();
		if (undoCommand != null)
		{
			policy.addListener(new SendRadioObjectTask(runner.getState(), new RoundedValueTask(undoCommand, DisplayFlags.box(true)), undoCommand));
			policy.addListener(new DisconnectListener(this));
		}
		// The dialog task is registered after the undo-related listeners, and the dialog is made
		// visible only after all of them are added.
		policy.addListener(radioTask);
		radio.setVisible(true);
	}

	final ContextId device;
	final EditableField undoCommand;
	final ContextMenuBuilder outer;
	private ValueCell flagProperty;
	private ChartPublisherSet runner;

	ExtraItemListener(final ContextMenuBuilder owner, final ContextId id, final ValueCell flagProperty, final ChartPublisherSet runner, final EditableField undoCommand)
	{
		outer = owner;
		device = id;
		this.flagProperty = flagProperty;
		this.runner = runner;
		this.undoCommand = undoCommand;
	}

}
