/*
 * Calls the owning connect panel's acceptWithValidation on every action event, ignoring the event
 * itself.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that accepts after validation.
 */
final class SecondaryActionListener implements ActionListener {
    private IpConnectPanel owner;

    SecondaryActionListener(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.acceptWithValidation();
    }
}
