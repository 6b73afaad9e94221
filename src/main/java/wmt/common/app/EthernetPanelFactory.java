package wmt.common.app;

import portal.diagnostics.ethernet.EthernetDiagnosticsPanel2;

import unnamed.Factory;
import unnamed.ProtectedChannel;
import unnamed.Scope;

/**
 * Factory that turns the ProtectedChannel passed to create into a new EthernetDiagnosticsPanel2
 * bound to the stored session.
 */
final class EthernetPanelFactory implements Factory {
    private Scope session;

    /**
     * The DiagnosticsFactory argument is not kept.
     */
    EthernetPanelFactory(DiagnosticsFactory context, Scope session) {
        this.session = session;
    }

    public final Object create(Object context) {
        // Any other argument type raises ClassCastException.
        ProtectedChannel channel = (ProtectedChannel) context;
        EthernetDiagnosticsPanel2 panel = new EthernetDiagnosticsPanel2(this.session, channel);
        return panel;
    }

}
