package wmt.common.gui.views;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import unnamed.IpAddressType;
import unnamed.PanelProvider;
import unnamed.Scope;

/**
 * The static routing page: the IPv4 routing section above the IPv6 one, each a NetworkPanel
 * bound to the terminal's scope.
 */
public final class NetworkAddressPanel implements PanelProvider {

    private final JPanel mainPanel = new JPanel(new GridLayout(2, 1, 0, 12));

    private final NetworkPanel ipv4Routes = new NetworkPanel(IpAddressType.ipV4);

    private final NetworkPanel ipv6Routes = new NetworkPanel(IpAddressType.ipV6);

    public NetworkAddressPanel(Scope scope) {
        mainPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        // Each section is bound before its component is asked for, as NetworkPanel requires.
        ipv4Routes.bind(mainPanel, scope);
        ipv6Routes.bind(mainPanel, scope);
        mainPanel.add(ipv4Routes.getEditorComponent());
        mainPanel.add(ipv6Routes.getEditorComponent());
    }

    public final JPanel getPanel() {
        return mainPanel;
    }
}
