/*
 * After each key release, enables the dialog's reset button only when the reset key area holds
 * non-empty text.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TextEnableListener extends KeyAdapter
{
    private ResetPasswordDialog dialog;
    
    TextEnableListener(final ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void keyReleased(final KeyEvent keyEvent) {
        this.dialog.resetButton.setEnabled(!this.dialog.resetKeyArea.getText().equals(""));
    }
}
