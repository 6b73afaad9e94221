package wmt.common.gui.views;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

/**
 * Shows a change of the startup model in the IP connect panel.
 */
final class ModelChangeForwarder implements ModelChangeListener {
    private IpConnectPanel owner;

    ModelChangeForwarder(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void modelChanged(AttributeEvent event) {
        owner.refreshView();
    }
}
