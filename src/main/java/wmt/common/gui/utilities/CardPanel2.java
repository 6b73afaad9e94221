/*
 * Makes enabling a panel switch which card its host shows in the host's card layout, and passes
 * the enabled state on to Swing as usual.
 */
package wmt.common.gui.utilities;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import unnamed.Strings;

final class CardPanel2 extends JPanel {
    private CardPanel cardHost;

    public CardPanel2(CardPanel cardHost) {
        super(new BorderLayout());
        this.cardHost = cardHost;
    }

    public final void setEnabled(boolean enabled) {
        // The enabled card is named by the localized Strings.enabledCard text, and the disabled
        // card by the literal "DISABLED".
        cardHost.cards.show(cardHost.root, enabled ? Strings.enabledCard.get(new String[0]) : "DISABLED");
        super.setEnabled(enabled);
    }
}
