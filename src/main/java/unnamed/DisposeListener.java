/*
 * Closes the circuit connection dialog whenever its action fires, whatever the event holds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeListener
        implements ActionListener
{
    private CircuitConnectionDialog dialog;

    DisposeListener(CircuitConnectionDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e)
    {
        dialog.dispose();
    }
}
