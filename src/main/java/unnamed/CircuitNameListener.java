/*
 * Overwrites column 1 of every row in the owner's table with a default circuit name built from the
 * name field's text and the row number.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CircuitNameListener
implements ActionListener {
	CircuitNameListener( CircuitNamesPanel owner ) {
		_owner = owner;
	}
	 
	@Override
	public final void actionPerformed( ActionEvent e ) {
	   for( int i = 0; i < _owner.table.getRowCount(); i++ ) {
	   		_owner.table.getModel().setValueAt( 
			 NamedCircuitSet.getDefaultCircuitName( _owner.nameField.getText(), i ), i, 1 );
	   }	  
	}
	
	private CircuitNamesPanel _owner;
}
