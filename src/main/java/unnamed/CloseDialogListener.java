/*
 * Action listener that disposes the given dialog, closing it and releasing its window resources.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class CloseDialogListener
implements ActionListener {
	CloseDialogListener( JDialog dialog ) {
		_dialog = dialog;
	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		_dialog.dispose();
	}
	
	private JDialog _dialog;
}
