/*
 * Forwards every action event it receives, unchanged, to the owning license panel's onAcceptAction
 * handler.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDispatcher implements ActionListener {
    private LicensePanel owner;

    ActionDispatcher(LicensePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.onAcceptAction(event);
    }
}
