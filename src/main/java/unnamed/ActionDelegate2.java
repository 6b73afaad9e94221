/*
 * Action listener that hides the popup of its PopupListPanel, through PopupListPanel.hidePopupOf,
 * whenever an action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDelegate2 implements ActionListener {
    private PopupListPanel owner;

    ActionDelegate2(PopupListPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        PopupListPanel.hidePopupOf(owner);
    }
}
