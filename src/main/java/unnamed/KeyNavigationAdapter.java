/*
 * Handles keys on a grid cell. Enter or Space toggles the selection when the cell is enabled, and
 * the arrow keys move the selection through the container.
 */
package unnamed;

import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyNavigationAdapter extends KeyAdapter {
    private ToggleablePanel target;
    private portal.publishers.MutableTable handler;
    private Container container;
    private ConnectionGridPanel owner;

    KeyNavigationAdapter(ConnectionGridPanel panel, ToggleablePanel toggle, portal.publishers.MutableTable table, Container container) {
        owner = panel;
        target = toggle;
        handler = table;
        this.container = container;
    }

    public final void keyPressed(KeyEvent keyEvent) {
        // The toggle case has no return, so it falls through to the arrow checks, none of which
        // match Enter or Space.
        if ((keyEvent.getKeyCode() == KeyEvent.VK_ENTER || keyEvent.getKeyCode() == KeyEvent.VK_SPACE) &&
                target.isEnabled()) {
            ConnectionGridPanel.toggleSelection(owner, handler);
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
            // The first flag is false for up/down and true for left/right. The second is true for
            // down and right, and false for up and left.
            ConnectionGridPanel.moveSelection(owner, container, target, false, true);
            return;
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
            ConnectionGridPanel.moveSelection(owner, container, target, false, false);
            return;
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_RIGHT) {
            ConnectionGridPanel.moveSelection(owner, container, target, true, true);
            return;
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_LEFT) {
            ConnectionGridPanel.moveSelection(owner, container, target, true, false);
        }
    }
}
