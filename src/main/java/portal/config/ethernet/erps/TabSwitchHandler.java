package portal.config.ethernet.erps;

import java.awt.CardLayout;

import javax.swing.JPanel;

import portal.publishers.Publisher;

import unnamed.Refreshable2;

/**
 * Shows the card of the selected tree node's type; with no selection the "NONE" card shows.
 */
final class TabSwitchHandler implements Refreshable2 {

    private final Publisher source;
    private final CardLayout layout;
    private final JPanel panel;

    TabSwitchHandler(Publisher source, CardLayout layout, JPanel panel) {
        this.source = source;
        this.layout = layout;
        this.panel = panel;
    }

    public final void refresh() {
        OamTreeItem item = (OamTreeItem) source.getValue();
        layout.show(panel, item == null ? "NONE" : item.getType().cardName());
    }
}
