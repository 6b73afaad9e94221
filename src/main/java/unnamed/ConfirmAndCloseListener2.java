/*
 * The confirm button's listener. It ends any edit in progress in the panel, then hands itself to
 * ResultCapture on the event queue.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

final class ConfirmAndCloseListener2
implements ActionListener {
	ConfirmAndCloseListener2( CircuitNamesPanel panel, NamedCircuitSet[] circuits, JDialog dialog ) {
		owner = panel;
		this.circuits = circuits;
		this.dialog = dialog;
	}
	 
	@Override
	public final void actionPerformed( ActionEvent e ){
		owner.stopEditing();
		// Deferring to invokeLater lets events already queued by stopEditing run first.
		SwingUtilities.invokeLater( new ResultCapture( this ) );
	}
	
	/**
	 * Package-visible so that ResultCapture can read the panel, circuits and dialog.
	 */
	final CircuitNamesPanel owner;
	final NamedCircuitSet[] circuits;
	final JDialog dialog;
}
