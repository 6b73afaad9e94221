/*
 * Picks which card of a CardLayout panel to show from the owner's dataSource. It shows "loading"
 * while the source has no value. It shows the value's intValue as the card name when the owner's
 * items map holds an entry for that value, and "unknown" otherwise.
 */
package portal.ui.widgets;

import java.awt.CardLayout;

import javax.swing.JPanel;

import unnamed.EnumBase;
import unnamed.Refreshable2;

final class CardSwitcher implements Refreshable2 {
    private CardLayout layout;
    private JPanel container;
    private CardSwitcher2 owner;

    CardSwitcher(CardSwitcher2 owner, CardLayout layout, JPanel container) {
        this.owner = owner;
        this.layout = layout;
        this.container = container;
    }

    public final void refresh() {
        if (!owner.dataSource.hasValue()) {
            layout.show(container, "loading");
            return;
        }
        FieldCodec field = (FieldCodec)owner.items.get(owner.dataSource.getValue());
        if (field != null) {
            // Cards for known values are named by the decimal int, so a value whose intValue is 3
            // shows card "3".
            layout.show(container, String.valueOf(((EnumBase)owner
                    .dataSource.getValue()).intValue()));
        } else {
            layout.show(container, "unknown");
        }
    }
}
