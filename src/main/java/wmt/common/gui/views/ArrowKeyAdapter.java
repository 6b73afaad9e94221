/*
 * Turns releases of the up and down arrow keys into one-row moves of the owning connect panel's
 * table selection.
 */
package wmt.common.gui.views;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key adapter that processes the up and down arrow keys.
 */
final class ArrowKeyAdapter extends KeyAdapter {
    private IpConnectPanel owner;

    ArrowKeyAdapter(IpConnectPanel owner) {
        this.owner = owner;
    }

    /**
     * Acts on key release, not press: down moves the selection by +1, up by -1, and every other
     * key is ignored.
     */
    public final void keyReleased(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_DOWN) {
            owner.changeTableSelection(1);
        }
        else if (event.getKeyCode() == KeyEvent.VK_UP) {
            owner.changeTableSelection(-1);
        }
    }
}
