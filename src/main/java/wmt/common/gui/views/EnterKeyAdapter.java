package wmt.common.gui.views;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key adapter that processes the Enter key press to trigger acceptance.
 */
final class EnterKeyAdapter extends KeyAdapter {
    private IpConnectPanel owner;

    EnterKeyAdapter(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void keyPressed(KeyEvent event) {
        // Runs on key press, not release, so holding Enter can repeat the acceptance.
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            owner.acceptWithValidation();
        }
    }
}
