package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAction implements ActionListener
{
private PasswordDialog owner;



CloseAction( final PasswordDialog owner0 )
   {
   owner = owner0;
   }



/**
 * Closes the dialog without marking it accepted.
 */
public final void actionPerformed( final ActionEvent evt )
   {
   owner.dispose( );
   }
}
