package portal.config.ethernet.erps;

import java.awt.CardLayout;

import javax.swing.JPanel;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

import syviza.definition.DestinationType;

/**
 * Shows the card of the current destination type: the end point choice, the MAC address field or
 * the empty card.
 */
final class DestinationCardSwitcher implements Refreshable2 {

    private final ValueCell destinationType;
    private final CardLayout layout;
    private final JPanel panel;

    DestinationCardSwitcher(EthernetOamPanel owner, ValueCell destinationType, CardLayout layout, JPanel panel) {
        this.destinationType = destinationType;
        this.layout = layout;
        this.panel = panel;
    }

    public final void refresh() {
        DestinationType type = (DestinationType) destinationType.getValue();
        layout.show(panel, (type == null ? DestinationType.NONE : type).key());
    }
}
