/*
 * Refresh callback that makes a CardLayout panel show the card named by the MEP address type in a
 * value cell, falling back to the "mac" card while the cell has no value.
 */
package portal.config.ethernet.erps;

import java.awt.CardLayout;

import javax.swing.JPanel;

import unnamed.Refreshable2;

import syviza.definition.MEPAddressType;

final class CardSwitcher implements Refreshable2 {
    private portal.publishers.ValueCell cell;
    private CardLayout layout;
    private JPanel panel;
    
    CardSwitcher(final EthernetOamPanel owner, final portal.publishers.ValueCell cell, final CardLayout layout, final JPanel panel) {
        super();
        this.cell = cell;
        this.layout = layout;
        this.panel = panel;
    }
    
    @Override
    public final void refresh() {
        if (this.cell.hasValue()) {
            // The card name comes from the MEPAddressType, so the panel must hold a card under
            // each type's name.
            this.layout.show(this.panel, ((MEPAddressType)this.cell.getValue()).getCardName());
        }
        else {
            this.layout.show(this.panel, "mac");
        }
    }
}
