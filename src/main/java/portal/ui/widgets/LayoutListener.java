/*
 * Lays out the owner's container again on every property change, and does nothing while the owner
 * has no container set.
 */
package portal.ui.widgets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class LayoutListener implements PropertyChangeListener {
    private ConstrainedRowLayout owner;

    LayoutListener(ConstrainedRowLayout owner) {
        this.owner = owner;
    }

    public final void propertyChange(PropertyChangeEvent e) {
        if (owner.container != null) {
            owner.layoutContainer(owner.container);
        }
    }
}
