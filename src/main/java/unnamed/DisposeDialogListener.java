/*
 * Action listener that disposes the dialog it was built with when the action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DisposeDialogListener
implements ActionListener {
	DisposeDialogListener( JDialog dialog ) {
		_dialog = dialog;
	}
	 
	@Override
	public final void actionPerformed( ActionEvent e ) {
		_dialog.dispose();
	}
	 
	private JDialog _dialog;
}
