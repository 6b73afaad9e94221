/*
 * On each mouse click, passes the owner's current items back into setItems, applying them again.
 */
package unnamed;

import java.awt.event.MouseEvent;

final class MouseClickAdapter extends ClickHandler {
    private PopupListPanel owner;

    MouseClickAdapter(PopupListPanel owner) {
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent e) {
        owner.setItems(owner.items);
    }
}
