package unnamed;

import javax.swing.JComponent;

import portal.diagnostics.ethernet.EthernetDataSources;
import portal.diagnostics.ethernet.PortSettings;

/**
 * The status view of one Ethernet channel: the EthernetPanel column (status header, primary port
 * data, the factory-built table component) under the name the diagnostics use.
 */
public final class PortStatusView extends EthernetPanel {
    public PortStatusView(EthernetDataSources sources, PortSettings settings, portal.publishers.Table hide) {
        super(sources, settings, hide);
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
