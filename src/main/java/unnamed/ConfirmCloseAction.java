package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmCloseAction implements ActionListener
{
private PasswordDialog owner;



ConfirmCloseAction( final PasswordDialog owner0 )
   {
   owner = owner0;
   }



public final void actionPerformed( final ActionEvent evt )
   {
   // The flag is set before dispose so that code running after the dialog closes sees it as
   // accepted.
   PasswordDialog.markAccepted( owner, true );
   owner.dispose( );
   }
}
