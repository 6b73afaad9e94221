/*
 * Calls the owning connect panel's acceptNoDiscovery on every action event, ignoring the event
 * itself.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that accepts without discovery.
 */
final class TertiaryActionListener implements ActionListener {
    private IpConnectPanel owner;

    TertiaryActionListener(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.acceptNoDiscovery();
    }
}
