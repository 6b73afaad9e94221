package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeAdapter implements DocumentListener
{
private PasswordDialog owner;



/**
 * Forwards every document change, of any kind, to the dialog's updateState().
 */
DocumentChangeAdapter( final PasswordDialog owner0 )
   {
   owner = owner0;
   }



public final void removeUpdate( final DocumentEvent e )
   {
   owner.updateState( );
   }



public final void insertUpdate( final DocumentEvent e )
   {
   owner.updateState( );
   }



public final void changedUpdate( final DocumentEvent e )
   {
   owner.updateState( );
   }
}
