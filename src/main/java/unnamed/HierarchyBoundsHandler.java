/*
 * Keeps the popup placed against its PopupListPanel: whenever an ancestor moves or is resized,
 * placePopup runs again with the owner's current popup.
 */
package unnamed;

import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

final class HierarchyBoundsHandler implements HierarchyBoundsListener {
    private PopupListPanel owner;

    HierarchyBoundsHandler(PopupListPanel owner) {
        this.owner = owner;
    }

    public final void ancestorMoved(HierarchyEvent e) {
        PopupListPanel.placePopup(owner, owner.popup);
    }

    public final void ancestorResized(HierarchyEvent e) {
        PopupListPanel.placePopup(owner, owner.popup);
    }
}
