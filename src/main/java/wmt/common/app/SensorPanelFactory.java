/*
 * Factory that builds a SensorPanel from the ProtectedChannel passed to create, the stored session
 * and the ColorBlinkPublisher given at construction; the owner argument is not kept.
 */
package wmt.common.app;

import unnamed.ColorBlinkPublisher;
import unnamed.Factory;
import unnamed.ProtectedChannel;
import unnamed.Scope;
import unnamed.SensorPanel;

final class SensorPanelFactory implements Factory {
    private Scope session;
    private ColorBlinkPublisher context;

    SensorPanelFactory(DiagnosticsFactory owner, Scope session, ColorBlinkPublisher context) {
        this.session = session;
        this.context = context;
    }

    public final Object create(Object context) {
        ProtectedChannel channel = (ProtectedChannel) context;

        // The create parameter shadows the field, so this.context is the publisher, not the
        // channel.
        SensorPanel panel = new SensorPanel(this.session, channel, this.context);

        return panel;
    }
}
